/*
 * Stores the channel's push provider in PushRegistry under the "Google" key. With the constant
 * "Google", the Firebase topic registrar is the one stored.
 */
package platform.payment

import app.firebase.FirebaseTopicRegistrar
import app.push.PushRegistry
import app.push.PushRegistry.PushProvider
import group.deny.platform_huawei.HwPushProvider

fun initPush(){
    // Channel name is a compile-time constant.
    when("Google"){
        "Google"-> PushRegistry.providers["Google"]=FirebaseTopicRegistrar()
        "Huawei"->PushRegistry.providers["Google"]=HwPushProvider() as PushProvider
        else ->{}
    }
}
