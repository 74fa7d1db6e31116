package router

/**
 * Deep-link router set up once at start-up (CommonStartup). Navigation by route key goes through
 * com.lee.module_base.router.DidoRouter; this one keeps the configuration it was given.
 */
object Router {

    @Volatile
    var config: RouterConfig? = null
        private set

    @JvmStatic
    fun init(config: RouterConfig) {
        this.config = config
    }
}
