// Stand-in for the Huawei push kit (not served; push is not rebuilt, see README "Stand-ins").
package group.deny.platform_huawei

class HwPushProvider
