/*
 * Lets code name DataCenter as config.AppConfig.
 */
package config

typealias AppConfig = app.language.data.DataCenter
