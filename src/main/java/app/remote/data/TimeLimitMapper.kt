package app.remote.data

import b.d.c.h.a
import com.app.remote.model.TimeLimitModel
import j.b.h_2
import j.b.y.d

/**
 * Always emits exactly one TimeLimitModel.
 */
object TimeLimitMapper : d<a, h_2<TimeLimitModel>>
{
    override fun a(it: a): h_2<TimeLimitModel>
    {
        // A missing or unreadable value yields a default model instead of an error.
        return if (it.a())
        {
            println("SERVICE: Time limit exists")
            val timeLimitModel: TimeLimitModel? = b.d.c.h.v.a1.p.a.a(it.a_4.e.getValue(), TimeLimitModel::class.java)
            // Only a model that was read successfully is marked as existing.
            timeLimitModel?.setExists(true)

            if (timeLimitModel != null)
            {
                return h_2.a(timeLimitModel)
            }
            else
            {
                return h_2.a(TimeLimitModel())
            }

        }
        else
        {
            println("SERVICE: time limit does not exist")
            return h_2.a(TimeLimitModel())
        }


    }
}
