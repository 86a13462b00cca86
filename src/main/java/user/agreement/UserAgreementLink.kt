/*
 * One clickable phrase in the agreement text and its URL.
 */
package user.agreement

data class UserAgreementLink(
    val linkText: String,
    val url: String
)
