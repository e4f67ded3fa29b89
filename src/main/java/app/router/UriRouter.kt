/*
 * Turns link strings into in-app navigation. openUrl checks isInternalUri, appends source query
 * parameters and hands the result to navigate. navigate sends h5 or h5cdn web links to an in-app
 * web page, sends other http links to a browser, and resolves dkwj links through the routes table.
 * Each matched RouterBean's flags decide the login redirect, the singleTop launch and whether to
 * pop back to mainScreen. Login state is read from UserStore on each call.
 */
package app.router

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.navOptions
import com.lorsania.app.R
import login.LoginScreenArgs
import locator.AppLocale as UserStore

/** App uri router. */
object UriRouter {

  /**
   * uri is matched against the link path only. needAuth sends logged-out users to login, and
   * singleTop becomes launchSingleTop.
   */
  data class RouterBean(val uri: Regex, val needAuth: Boolean, val singleTop: Boolean, val popUpToMain: Boolean)

  /**
   * Order matters because findRoute returns the first match. Patterns are anchored only at the
   * end, so '/log/pay' is already caught by the '/pay$' entry, which has the same flags.
   */
  val routes = listOf(

    RouterBean(Regex("/pay$"), needAuth = true, singleTop = true, popUpToMain = false),

    RouterBean(Regex("/lottery$"), needAuth = false, singleTop = true, popUpToMain = true),

    RouterBean(Regex("/notification$"), needAuth = true, singleTop = false, popUpToMain = false),

    RouterBean(Regex("/notification/.*+$"), needAuth = true, singleTop = false, popUpToMain = false),

    RouterBean(Regex("/log/pay$"), needAuth = true, singleTop = true, popUpToMain = false),

    RouterBean(Regex("/log/premium$"), needAuth = true, singleTop = true, popUpToMain = false),

    RouterBean(Regex("/more/\\d+$"), needAuth = false, singleTop = false, popUpToMain = false),

    RouterBean(Regex("/account/link$"), needAuth = true, singleTop = true, popUpToMain = false),

    RouterBean(Regex("/settings$"), needAuth = false, singleTop = true, popUpToMain = false),

    RouterBean(Regex("/account/info$"), needAuth = true, singleTop = true, popUpToMain = false),

    RouterBean(Regex("/feedback$"), needAuth = true, singleTop = false, popUpToMain = false),

    RouterBean(Regex("/feedback/\\d+$"), needAuth = true, singleTop = false, popUpToMain = false),

    RouterBean(Regex("/member/payment$"), needAuth = true, singleTop = true, popUpToMain = false),

    RouterBean(Regex("/member/update$"), needAuth = true, singleTop = true, popUpToMain = false),

    RouterBean(Regex("/video/player/\\d+(?:/\\d+)?$"), needAuth = false, singleTop = true, popUpToMain = false),

    RouterBean(Regex("/account/wallet$"), needAuth = true, singleTop = true, popUpToMain = false),

    RouterBean(Regex("/mine$"), needAuth = false, singleTop = true, popUpToMain = true),

    RouterBean(Regex("/library$"), needAuth = false, singleTop = true, popUpToMain = true),

    RouterBean(Regex("/home$"), needAuth = false, singleTop = true, popUpToMain = true)

  )

  @JvmStatic
  fun isInternalUri(uriString: String): Boolean {
    val uri = Uri.parse(uriString).normalizeScheme()
    // True for http-prefixed links whose host is exactly h5, or for dkwj links whose path matches
    // some route. && binds tighter than ||.
    return (uriString.startsWith("http")
        && "h5" == uri.host) || uri.scheme == "dkwj" && findRoute(
                                uri.path.orEmpty()
                            ) != null
  }

  /**
   * Returns the first matching RouterBean, or null; an empty path matches none of the patterns.
   */
  fun findRoute(path: String): RouterBean? {
    routes.forEach { route ->
      if(route.uri.find(path) != null) return route
    }
    return null
  }

  /** Opens an internal url with the source parameters added; returns true without navigating for any other url */
  @JvmStatic
  fun openUrl(context: Context, navController: NavController, url: String, sourcePage: String = "other", source: String = "0"): Boolean {
    if(!isInternalUri(url)) return true
    val uri = Uri.parse(url.trim())
    // getQueryParameter below throws on opaque uris, so they stop here.
    if(uri.isOpaque) return false
    val refer = uri.getQueryParameter("refer")
    val resultUri =  if (refer != null) uri.buildUpon().appendQueryParameter("source_page", refer).appendQueryParameter("source_book_id", source).build()
    else uri.buildUpon().appendQueryParameter("source_page", sourcePage).appendQueryParameter("source_book_id", source).build()
    return navigate(context, navController, resultUri)
  }

  /**
   * Navigates to [uri]:
   *
   * http(s) links on the h5 or h5cdn host open in the in-app web page, other http(s) links in the browser.
   *
   * dkwj links go through the app navigator.
   *
   * @return false if the navigation was skipped or sent to login, else true
   */
  fun navigate(context: Context, navController: NavController, uri: Uri): Boolean {
    val uriString = uri.toString()
    val url = uriString.trim()
    if(url.startsWith("http")) {
      when (uri.host) {
        "h5cdn", "h5" -> {
          // Swaps the https h5 or h5cdn origin for the fixed web base while keeping path and
          // query. The result becomes the url parameter of the act page.
          val newUrl = "https://(h5|h5cdn)/".toPattern().matcher(url).replaceAll("https://web.app.example/v1/")
          val targetUri = Uri.Builder().scheme(context.getString(R.string.navigation_uri_scheme)).authority(context.getString(R.string.navigation_uri_host))
            .path("act").appendQueryParameter("url", newUrl).build()
          navController.navigate(targetUri, navOptions(SlideAnimNavOptions))
          return true
        }
      }
      // Any other http link goes to an external browser. A failure to start it is printed, and the
      // method still returns true.
      try {
        val browserIntent = Intent(Intent.ACTION_VIEW)
        browserIntent.addCategory("android.intent.category.BROWSABLE")
        browserIntent.addCategory("android.intent.category.DEFAULT")
        browserIntent.data = Uri.parse(url)
        context.startActivity(browserIntent)
      } catch(e: java.lang.Exception) {
        e.printStackTrace()
      }
    } else if(uri.scheme == "dkwj") {
      val path: String = uri.path ?: ""
      // Blocks listed paths for a logged-in user whose isVip is 1, before any route lookup.
      authPaths.forEach {
        if(it.find(path) != null && UserStore.store.userId > 0 && UserStore.store.isVip == 1) {
          return false
        }
      }
      val route = findRoute(path)
      val hit = route != null
      val needAuth = route?.needAuth == true
      // Moves the link onto the app's own scheme with authority navigator and keeps the query. An
      // unmatched path falls back to home.
      val dkwjUri = uri.buildUpon().scheme(context.getString(R.string.navigation_uri_scheme)).authority("navigator").path(if(hit) path
      else "home").build()
      // The target uri is passed in LoginScreenArgs, and the caller gets false.
      if(needAuth && UserStore.getUserId() <= 0) {
        navController.navigate(R.id.action_to_loginScreen, LoginScreenArgs(
          dkwjUri.toString()).toBundle(), null)
        return false
      }
      else navController.navigate(dkwjUri, navOptions {
        // mainScreen stays on the stack, and everything above it is popped.
        if(route?.popUpToMain == true) popUpTo(R.id.mainScreen, PopUpToNotInclusive)
        launchSingleTop = route?.singleTop ?: false
         anim(DefaultAnimSetup)
      })
    }
    return true
  }

  /** paths that are not opened for a logged-in user whose isVip is 1 */
  val authPaths = listOf("/account/info".toRegex())
}
