/*
 * Lets code name PrivacyActivity as app.ui.WebActivity.
 */
package app.ui

typealias WebActivity = com.brabetia.language.ui.PrivacyActivity
