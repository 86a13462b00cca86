/*
 * The parsed query result: text is the body, and linkInfos lists the phrases to make clickable.
 */
package user.agreement

data class UserAgreementData(
    val isCompulsory: Boolean,
    val appId: String,
    val version: String,
    val isSigned: Boolean,
    val title: String,
    val text: String,
    val linkInfos: List<UserAgreementLink>
)
