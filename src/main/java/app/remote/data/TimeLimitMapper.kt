/*
 * Turns a Firebase snapshot into a one-item Flowable of TimeLimitModel, logging to standard output
 * whether the snapshot exists.
 */
package app.remote.data

import com.google.firebase.database.DataSnapshot
import com.app.remote.model.TimeLimitModel
import io.reactivex.Flowable
import io.reactivex.functions.Function

class TimeLimitMapper : Function<DataSnapshot, Flowable<TimeLimitModel>>
{
    override fun apply(it: DataSnapshot): Flowable<TimeLimitModel>
    {
        return if (it.exists())
        {
            println("SERVICE: Time limit exists")
            val timeLimitModel: TimeLimitModel? = it.getValue(TimeLimitModel::class.java)
            // Only a model actually read from an existing snapshot is marked as existing; both
            // fallbacks emit a new TimeLimitModel() with no setExists call.
            timeLimitModel?.setExists(true)

            if (timeLimitModel != null)
            {
                return Flowable.just(timeLimitModel)
            }
            else
            {
                return Flowable.just(TimeLimitModel())
            }

        }
        else
        {
            println("SERVICE: time limit does not exist")
            return Flowable.just(TimeLimitModel())
        }


    }
}
