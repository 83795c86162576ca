package base

import android.app.Application

/** The application base class. */
open class BaseApplication : Application()
