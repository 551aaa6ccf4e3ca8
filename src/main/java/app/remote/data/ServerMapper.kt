package app.remote.data

import b.d.c.h.a
import b.d.c.h.x.i_2
import com.app.remote.model.ServerModel
import j.b.y.d

/**
 * Maps one snapshot to a list of server models, skipping children that cannot be read.
 */
object ServerMapper: d<a, List<ServerModel>>
{
    override fun a(it: a): List<ServerModel>
    {
        // Every fallback gives an empty list, never null.
        return if(it.a())
        {
            if(it.a_4.e.n() > 0L)
            {
                val elements = mutableListOf<ServerModel>()
                it.a_4.forEach { it1 ->
                    run {
                        it.b_4.a(it1.a_4.e)
                        val model = b.d.c.h.v.a1.p.a.a(i_2.b(it1.b_4).e.getValue(), ServerModel::class.java)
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
