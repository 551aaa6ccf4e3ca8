/*
 * Converts a Firebase snapshot into a list of AnnouncementModel values, one per readable child, in
 * child order. A missing snapshot or one with no children yields an empty list rather than null.
 */
package app.remote.data

import com.google.firebase.database.DataSnapshot
import com.app.remote.model.AnnouncementModel
import io.reactivex.functions.Function

class AnnouncementMapper: Function<DataSnapshot, List<AnnouncementModel>>
{
    override fun apply(it: DataSnapshot): List<AnnouncementModel>
    {
        return if(it.exists())
        {
            return if(it.childrenCount > 0L)
            {
                val elements = mutableListOf<AnnouncementModel>()
                it.children.forEach { it1 ->
                    run {
                        // For three children where one reads as null, the result holds two models.
                        val model = it1.getValue(AnnouncementModel::class.java)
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
