package app.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Hosts a single fragment placed directly in android.R.id.content instead of a layout container.
 */
abstract class FragmentHostActivity<T : Fragment> : BaseActivity() {
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        supportFragmentManager.findFragmentById(android.R.id.content)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager has already restored the previous fragment;
        // reusing it keeps its state instead of building a new one.
        val existing = supportFragmentManager.findFragmentById(android.R.id.content)
        val fragment =
                if (existing != null) existing else (this.provideFragment())
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(
                android.R.id.content,
                fragment
        )
        transaction.commit()
    }

    /**
     * Read only when no fragment is already in content.
     */
    abstract fun provideFragment(): T
}
