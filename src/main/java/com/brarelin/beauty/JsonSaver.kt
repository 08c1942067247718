/*
 * Saves and loads one JSON backup file, bbeauty_backup.json, in a backup folder under the app's
 * external documents directory. saveJsonFile writes on the IO dispatcher and reports through
 * LiveData, while readJsonFile reads on the caller's thread and parses an ExportModel with Gson;
 * both build the same path.
 */
package com.brarelin.beauty

import android.content.Context
import android.os.Environment
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brarelin.beauty.base.Result
import com.brarelin.beauty.ui.finance.ExportModel
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.util.Scanner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class JsonSaver {
    private  lateinit var fileIn: FileInputStream
    private lateinit var filePath: String

    fun readJsonFile(context: Context): ExportModel {
        filePath = "${context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath}/backup/bbeauty_backup.json"
        fileIn = FileInputStream(filePath)
        // The \A delimiter (start of input) makes next() return the whole stream as one token, and
        // use closes the scanner and with it the stream.
        val jsonString: String = Scanner(fileIn).useDelimiter("\\A").use { it.next() }
        return Gson().fromJson(jsonString, object :
            TypeToken<ExportModel>() {}.type)
    }

    /**
     * Returns an empty LiveData at once; the coroutine later sets one Result holding the file or
     * the caught exception, and it does this in finally so failures are posted too.
     */
    fun saveJsonFile(context: Context, jsonString: String?): MutableLiveData<Result<File>> {
        val result = MutableLiveData<Result<File>>()
        val output = Result<File>()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO){
                    if (BuildConfig.DEBUG) Log.e("saveJsonFile",jsonString ?: "")
                    context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.let { dir ->
                        val folder = File("${dir.absolutePath}/backup")
                        if (!folder.exists()) {
                            folder.mkdir()
                        }
                        val file = File(folder.absolutePath, "bbeauty_backup.json")
                        file.createNewFile()
                        val fileWriter = FileWriter(file)
                        fileWriter.use { it.write(jsonString) }
                        output.setData(file)

                    }

                }
            } catch (e: Exception) {
                output.setError(e)
                e.printStackTrace()
            } finally {
                result.value = output
            }
        }
        return result
    }


}
