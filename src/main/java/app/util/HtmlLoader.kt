package app.util

/** Keeps the HTML of web pages by key, as a WebView reports it to HtmlCallback. */
class HtmlLoader {
    enum class Key { Page }

    /**
     * Keys are strings, such as Key.Page.name. The map is not synchronized.
     */
    val htmlByKey = HashMap<String, String>()
}
