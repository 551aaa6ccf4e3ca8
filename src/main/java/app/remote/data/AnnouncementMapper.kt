package app.remote.data

import b.d.c.h.a
import b.d.c.h.x.i_2
import com.app.remote.model.AnnouncementModel
import j.b.y.d

/**
 * Maps one snapshot to a list of announcement models, skipping children that cannot be read.
 */
object AnnouncementMapper: d<a, List<AnnouncementModel>>
{
    override fun a(it: a): List<AnnouncementModel>
    {
        // Both fallback branches return an empty list, so callers never receive null.
        return if(it.a())
        {
            return if(it.a_4.e.n() > 0L)
            {
                // Models are appended in the order the children are iterated.
                val elements = mutableListOf<AnnouncementModel>()
                it.a_4.forEach { it1 ->
                    run {
                        it.b_4.a(it1.a_4.e)
                        val model = b.d.c.h.v.a1.p.a.a(i_2.b(it1.b_4).e.getValue(), AnnouncementModel::class.java)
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
