/*
 * Converts a Firebase snapshot into a list of ServerModel values, one per readable child, in child
 * order; a missing snapshot or one with no children yields an empty list.
 */
package app.remote.data

import com.google.firebase.database.DataSnapshot
import com.app.remote.model.ServerModel
import io.reactivex.functions.Function

class ServerMapper: Function<DataSnapshot, List<ServerModel>>
{
    override fun apply(it: DataSnapshot): List<ServerModel>
    {
        return if(it.exists())
        {
            if(it.childrenCount > 0L)
            {
                val elements = mutableListOf<ServerModel>()
                it.children.forEach { it1 ->
                    run {
                        // Three children, one reading as null, give a two-element list.
                        val model = it1.getValue(ServerModel::class.java)
                        // Children that cannot be mapped are skipped.
                        if (model != null) elements += model
                    }
                }
                elements
            }
            else
            {
                emptyList()
            }
        }
        else
        {
            emptyList()
        }
    }
}
