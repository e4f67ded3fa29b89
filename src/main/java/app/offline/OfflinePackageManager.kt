/*
 * Syncs a local store of zipped offline packages with a server list, and blocks the calling thread
 * until the work is done. sync fetches the list and removes duplicates. It reuses packages whose
 * local copy is current and already unpacked, downloads the rest through PackageDownloadCallback
 * and waits for all of them on a latch. It then writes the surviving entries to the package_info
 * preference and deletes root-directory entries not in that list. Last, it rebuilds
 * PackageFileIndex when the package_enable flag stored by parsePackageList is 1.
 */
package app.offline

import androidx.core.content.edit
import app.common.Constants
import app.model.PackageInfo2
import app.net.ApiClient
import app.net.ApiClientHolder
import app.util.AppPrefs
import app.util.FileUtils
import kotlin.jvm.internal.Ref
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.CountDownLatch

class OfflinePackageManager {
    private val api = ApiClientHolder(ApiClient())

    /**
     * Keeps runs from overlapping: a second call made while one is in progress returns false at
     * once.
     */
    private var syncing = false

    /**
     * Sync offline packages with remote server incrementally.
     */
    fun sync(): Boolean {
        if (syncing) {
            return false
        }
        syncing = true
        // Stays false unless the list was parsed and either nothing needed downloading or every
        // download succeeded; transport failures, unsuccessful responses and JSON errors all leave
        // it false.
        val success = Ref.BooleanRef()
        // Released once per request, by onFailure or by the finally block in onResponse, so either
        // callback path, normal or throwing, lets the waiting sync call continue.
        val done = CountDownLatch(1)
        api.fetchPackageList(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                done.countDown()
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                try {
                if (response.isSuccessful) {
                    val body = response.body
                    if (body != null) {
                        val response = body.string()
                        "response: $response"
                        var fetched: List<PackageInfo2>?
                        try {
                            fetched = parsePackageList(response)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            fetched = null
                        }
                        if (fetched != null) {
                            // 按url去重
                            val fetchedMap = fetched.map { Pair(it.url, it) }.toMap()
                            val distinctList: List<PackageInfo2> = fetchedMap.values.toList()
                            val packageInfo = AppPrefs.preferences().getString("package_info", "")
                            val localPackageInfoList: List<PackageInfo2> =
                                if (packageInfo.isNullOrEmpty()) {
                                    ArrayList()
                                } else {
                                    AppPrefs.parsePackageInfoList(JSONArray(packageInfo), true)
                                }
                            // Local entries are matched by name, not by url, and only those with a
                            // stored filePath can be reused.
                            val localMap = localPackageInfoList.map { Pair(it.name, it) }.toMap()
                            for (info in distinctList) {
                                val localItem = localMap[info.name]
                                localItem?.let {
                                    // 本地包不比网络包旧且已解压，直接复用
                                    if (info.updateTime <= localItem.updateTime) {
                                        if (!localItem.filePath.isNullOrEmpty()) {
                                            info.needDownload = false
                                            info.filePath = localItem.filePath
                                        }
                                    }
                                }
                            }
                            val newFetches = ArrayList<PackageInfo2>()

                            // 从最新列表中判断哪些需要下载
                            for (info in distinctList) {
                                if (info.needDownload) {
                                    newFetches.add(info)
                                }
                            }
                            if (!newFetches.isEmpty()) {
                                val downloadOk = Ref.BooleanRef()
                                downloadOk.element = true
                                // Counted down once per package by PackageDownloadCallback, on
                                // unzip or on failure, so await returns only after every download
                                // has finished one way or the other.
                                val latch = CountDownLatch(newFetches.size)
                                for (info in newFetches) {
                                    // Hashing name plus updateTime gives each version its own
                                    // directory name, so a new version is not unpacked over the
                                    // one it replaces.
                                    val fileName = FileUtils.md5(info.name + info.updateTime)
                                    val destDirPath = Constants.ROOT_DIR_PATH + '/' + fileName
                                    val zipFileName = "$destDirPath.zip"
                                    "fileName md5: $fileName"
                                    api.download(
                                        info.url,
                                        zipFileName,
                                        PackageDownloadCallback(zipFileName, destDirPath, info, latch, downloadOk)
                                    )
                                }
                                try {
                                    latch.await()
                                } catch (e: InterruptedException) {
                                    e.printStackTrace()
                                }
                                // One failed download makes the whole sync report false, though
                                // the packages that succeeded are still recorded below.
                                success.element = downloadOk.element
                                val indexList = ArrayList<PackageInfo2>()
                                // Only packages with a filePath, reused or freshly unpacked, are
                                // stored, so failed downloads drop out of the saved list.
                                for (info in distinctList) {
                                    if (!info.filePath.isNullOrEmpty()) {
                                        indexList.add(info)
                                    }
                                }
                                val json = JSONArray()
                                for (info in indexList) {
                                    val object1 = JSONObject()
                                    object1.put("update_time", info.updateTime)
                                    object1.put("name", info.name)
                                    object1.put("url", info.url)
                                    object1.put("filePath", info.filePath)
                                    object1.put("size", info.size)
                                    json.put(object1)
                                }
                                val prefs = AppPrefs.preferences()
                                // commit = true writes synchronously, so the new list is saved
                                // before cleanup deletes anything not in it.
                                prefs.edit(commit = true) {
                                    putString("package_info", json.toString())
                                }

                                // 删除清单中不存在的文件
                                val allow: List<String> = indexList.map { it.filePath ?: "" }.toList()
                                deleteMissingFile2(allow)
                            } else {
                                // With nothing to download, the stored list and the root directory
                                // are left as they were.
                                success.element = true
                            }
                        }
                    }
                }
                } finally {
                    done.countDown()
                }
            }
        })
        try {
            done.await()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }

        // 本地解压包目录索引
        PackageFileIndex.fileIndex.clear()
        // Read after the request, so this is the value parsePackageList just wrote or, if it did
        // not run, the one stored earlier.
        val packageEnable = AppPrefs.preferences().getInt("package_enable", 0)
        if (packageEnable == 1){
            val startTime = System.currentTimeMillis()
            PackageFileIndex.indexFiles(File(Constants.ROOT_DIR_PATH))
            "parse file tree spent time: ${(System.currentTimeMillis() - startTime)}"
        }
        syncing = false
        return success.element
    }

    /**
     * Deletes entries of the root directory that are not in [allow]; stops at the first entry that can't be deleted.
     */
    private fun deleteMissingFile2(allow: List<String>) {
        val dir = File(Constants.ROOT_DIR_PATH)
        if (dir.exists() && dir.isDirectory) {
            val files = dir.listFiles()
            if (files != null && files.isNotEmpty()) {
                for (file in files) {
                    if (!allow.contains(file.absolutePath)) {
                        if (file.isFile) {
                            if (!file.delete()) {
                                return
                            }
                        } else if (file.isDirectory) {
                            if (!FileUtils.deleteDir(file)) {
                                return
                            }
                        }
                    }
                }
            }
            // File.delete removes a directory only when it is empty, so the root itself goes only
            // if no allowed entry remains in it.
            dir.delete()
        }
    }

    /**
     * Parses the package list response and stores its "enable" flag.
     *
     * @return the package items, or null if "code" is not 200
     */
    @Throws(JSONException::class)
    private fun parsePackageList(json: String?): List<PackageInfo2>? {
        val root = JSONObject(json)
        val code = root.getInt("code")
        // getString throws JSONException when desc is missing, so such a response fails just like
        // malformed JSON.
        root.getString("desc")
        var infoList: List<PackageInfo2>? = null
        if (code == 200) {
            val data = root.getJSONObject("data")
            val enable = data.getInt("enable")
            val items = data.getJSONArray("items")
            val prefs = AppPrefs.preferences()
            // The flag is saved before the items are parsed, so it is stored even if item parsing
            // then throws.
            prefs.edit(commit = true) {
                putInt("package_enable", enable)
            }
            infoList = AppPrefs.parsePackageInfoList(items, false)
        }
        return infoList
    }
}
