package start

import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Not a check: the README's start command. Run with -Dstart.out=DIR, it starts the app from its
 * launcher and writes DIR/NN-Activity.png for each screen shown and DIR/ended-on.txt with the
 * activity it ended on. Without the property it is skipped.
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartScreenshots {

    @Test
    fun start() {
        val out = System.getProperty("start.out")
        assumeTrue(!out.isNullOrEmpty())
        val dir = File(out!!)
        StartDriver.startStandInServer()
        val driver = StartDriver()
        val last = driver.run { index, activity ->
            driver.screenshot(activity, File(dir, "%02d-%s.png".format(index, activity.javaClass.simpleName)))
        }
        File(dir, "ended-on.txt").writeText(last.javaClass.name + "\n")
        File(dir, "crashes.txt").writeText(AppStartRunner.crashes().joinToString("\n"))
        println("START ended on " + last.javaClass.name)
    }
}
