/*
 * Declares the JCommonService subclass the push SDK needs, adding no behaviour.
 */
package com.prinoren.app.utils

import cn.jpush.android.service.JCommonService

class PushService : JCommonService()
