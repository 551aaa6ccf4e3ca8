package app.usecase.model

/**
 * The announcement shown to the user.
 */
data class Session(
    val id: String,
    val title: String,
    val message: String,
    val isUpdate: Boolean,
    val versionCode: String
)
