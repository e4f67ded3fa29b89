/*
 * Forwards item sensor data results to the ranking view model, tagged with the page "home".
 */
package app.home

class SensorDataCallback(private val homeFragment: HomeFragment) :
    (Boolean, ItemSensorData) -> Unit {

    override fun invoke(isSuccess: Boolean, sensorData: ItemSensorData) {
        homeFragment.rankingViewModel.scheduleSensor(isSuccess, "home", sensorData)
    }

}
