package router

/**
 * Settings of the deep-link router: the URI scheme under which the app's pages are opened
 * (CommonStartup passes the app_en_router string).
 */
class RouterConfig(val scheme: String)
