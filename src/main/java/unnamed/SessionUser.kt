/*
 * Maps each snapshot of the session store's data to a User, so collectors get a new User whenever
 * the stored session changes.
 */
package unnamed

import com.android.system.nexus_isp.data.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The logged-in technician as the session store holds it (the fields the log in writes), read by
 * the view models under the names `userFlow`, `currentUser` and `getUser()`.
 */
val MessageEmitter.userFlow: Flow<User>
    get() = database.data.map {
        // A missing or non-numeric id or role becomes 0, and missing text fields become empty
        // strings.
        User(
            id = it[MessageEmitter.USER_ID]?.toIntOrNull() ?: 0,
            names = it[MessageEmitter.NAMES].orEmpty(),
            surnames = it[MessageEmitter.SURNAMES].orEmpty(),
            username = it[MessageEmitter.USERNAME].orEmpty(),
            roleId = it[MessageEmitter.ROLE_ID]?.toIntOrNull() ?: 0,
            sedeId = it[MessageEmitter.SEDE_ID].orEmpty(),
            token = it[MessageEmitter.TOKEN].orEmpty(),
        )
    }
