// Stand-in for the Huawei analytics kit (not served; analytics keeps nothing, see README "Stand-ins").
package group.deny.platform_huawei

import android.content.Context

class HwAnalytics(context: Context)
