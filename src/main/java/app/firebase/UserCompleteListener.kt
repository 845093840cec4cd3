package app.firebase

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.mparticle.identity.MParticleUser

/**
 * Written from its one caller (LoginSuccessListener, kind 0): when Firebase Analytics' app instance id
 * is had, it becomes an attribute of the mParticle user who just logged in.
 */
class UserCompleteListener(private val user: MParticleUser, private val kind: Int) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (task.isSuccessful) task.result?.let { user.setUserAttribute("firebase_app_instance_id", it) }
    }
}
