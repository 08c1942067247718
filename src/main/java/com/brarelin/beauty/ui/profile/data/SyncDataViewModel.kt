/*
 * Builds a JSON backup of the app's data and moves it to and from Google Drive.
 * saveDataToLocalFile nests repository LiveData sources inside one MediatorLiveData to fill an
 * ExportModel, writes it with JsonSaver and keeps the written file in the file field.
 * uploadFileToGDrive reads that field, so an upload sends whatever the last finished save
 * produced. Both Drive paths build a client limited to the DRIVE_FILE scope, do network work on
 * the IO dispatcher and report one Result through a new LiveData set on the main thread. An upload
 * also rewrites the profile stored in Hawk under "PROFILE" and refreshes showLastBackup, while a
 * restore whose search finds nothing posts showFileNotFound.
 */
package com.brarelin.beauty.ui.profile.data

import android.app.Activity
import android.app.Application
import android.util.Log
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.Scopes
import com.google.android.gms.common.api.Scope
import com.google.api.client.extensions.android.http.AndroidHttp
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.FileContent
import com.google.api.client.json.jackson2.JacksonFactory
import com.google.api.services.drive.Drive
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.reflect.TypeToken
import com.orhanobut.hawk.Hawk
import com.brarelin.beauty.BuildConfig
import com.brarelin.beauty.JsonSaver
import com.brarelin.beauty.R
import com.brarelin.beauty.base.ObservableAndroidViewModel
import com.brarelin.beauty.base.Result
import com.brarelin.beauty.models.Profile
import com.brarelin.beauty.repositories.AppointmentRepository
import com.brarelin.beauty.repositories.AuthRepository
import com.brarelin.beauty.repositories.CategoriesRepository
import com.brarelin.beauty.repositories.ClientRepository
import com.brarelin.beauty.repositories.ExpensesRepository
import com.brarelin.beauty.repositories.NewServiceRepository
import com.brarelin.beauty.ui.finance.ExportModel
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Factory supplies the Application and the repositories, and each export step reads from one of
 * these repositories.
 */
class SyncDataViewModel(
    val app: Application,
    var clientRepository: ClientRepository,
    var appointmentRepository: AppointmentRepository,
    var newServiceRepository: NewServiceRepository,
    var authRepository: AuthRepository,
    var categoriesRepository: CategoriesRepository,
    var expensesRepository: ExpensesRepository
) : ObservableAndroidViewModel(app) {

    /**
     * Set by the last step of saveDataToLocalFile from JsonSaver's result. It stays null until a
     * save has delivered a file, and uploadFileToGDrive takes both the name and the content of its
     * Drive copy from it.
     */
    var file: File? = null

    /**
     * Read once when the view model is created, and cleared by signOut. It is the default account
     * for both Drive methods and is the source of the name and email in the backup info and
     * analytics events.
     */
    var googleAccount: GoogleSignInAccount? = GoogleSignIn.getLastSignedInAccount(app.applicationContext)
    /**
     * Posted as true from the IO thread when the Drive search for the backup name returns no
     * files.
     */
    val showFileNotFound = MutableLiveData<Boolean>()
    /**
     * Carries profile.lastBackupInfo. initLastBackup posts it, and posts null when no profile is
     * stored.
     */
    val showLastBackup = MutableLiveData<String>()
    /**
     * Loaded from Hawk at construction. saveLastBackupInfo edits this object and writes it back
     * under the same key.
     */
    var profile: Profile? = Hawk.get("PROFILE")

    val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(app.baseContext)

    /**
     * Every call adds its sources to a new mediator and returns it. Observers receive a Result
     * whose data is the absolute path of the written file.
     */
    fun saveDataToLocalFile(): LiveData<Result<String>> {
        val mediator = MediatorLiveData<Result<String>>()
        Log.e("exportData", "exportData")
        val exportModel = ExportModel()
        // This is the same pattern the restore deserializer tries first, so dates written here
        // parse without reaching its fallback pattern.
        val gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create()

        // Each table is collected in turn; the last step writes the JSON file
        mediator.addSource(categoriesRepository.getSelectedCategories(false)) { result ->
            result?.let {
                // A Result with null data leaves this ExportModel field as it was when created.
                // The chain still goes on to the next source, so a table that is not delivered is
                // written with that initial value.
                it.data?.let { data ->
                    exportModel.categories = data
                    Log.e("categories", data.size.toString())
                }
            }
            // The next source is added inside this observer, so appointment-service rows are only
            // requested after categories have emitted. Every later step is nested in the same way,
            // which means the file is written only after all seven sources have emitted.
            mediator.addSource(appointmentRepository.getAppointmentServiceManyToMany()) { result ->
                result?.let {
                    it.data?.let { data ->
                        exportModel.appointmentServices = data
                        Log.e("appointmentServices", data.size.toString())
                    }
                }
                mediator.addSource(clientRepository.getClients(true)) { result ->
                    result?.let {
                        it.data?.let { data ->
                            exportModel.clients = data
                            Log.e("clients", data.size.toString())
                        }
                    }
                    mediator.addSource(appointmentRepository.getOnlyAppointments()) { result ->
                        result?.let {
                            it.data?.let { data ->
                                exportModel.appointments = data
                                Log.e("appointments", data.size.toString())
                            }
                        }
                        mediator.addSource(newServiceRepository.getServices(false)) { result ->
                            result?.let {
                                it.data?.let { data ->
                                    exportModel.services = data
                                    Log.e("services", data.size.toString())
                                }
                            }

                            mediator.addSource(expensesRepository.getCategories(false, false)) { result ->
                                result?.let {
                                    it.data?.let { data ->
                                        exportModel.expenseCategories = data
                                        Log.e("expenses categories", data.size.toString())
                                    }
                                }

                                // The range runs from Date(0), the epoch, up to the moment this
                                // source is added. Expenses dated after that moment fall outside
                                // the range.
                                mediator.addSource(
                                    expensesRepository.getExpenses(
                                        false,
                                        Date(0),
                                        Date()
                                    )
                                ) { result ->
                                    result?.let {
                                        it.data?.let { data ->
                                            exportModel.expense = data
                                            Log.e("expenses", data.size.toString())
                                        }
                                    }

                                    // Serialization runs inside the innermost observer, so the
                                    // JSON includes every field the earlier steps filled.
                                    // JsonSaver hands back the written file as LiveData.
                                    val saveJsonFile = JsonSaver().saveJsonFile(
                                            app.applicationContext,
                                            gson.toJson(exportModel))
                                    mediator.addSource(saveJsonFile) { result ->
                                        file = result.data
                                        // Only data is set, to the absolute path, or to null when
                                        // JsonSaver delivered no file.
                                        mediator.value = Result<String>().apply {
                                            data = file?.absolutePath
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return mediator
    }

    fun isUserSignedIn(): Boolean {
        // This checks only that an account object is held. It does not check whether the account's
        // token is still valid.
        return googleAccount != null
    }

    fun uploadDataToGoogleDrive(account: GoogleSignInAccount? = googleAccount
    ): LiveData<Result<Boolean>> {
        val credential = GoogleAccountCredential.usingOAuth2(
            app, Collections.singleton(
                Scopes.DRIVE_FILE
            )
        )
        // A null account leaves the credential with no selected account.
        credential.selectedAccount = account?.account
        val googleDriveService =
            Drive.Builder(
                AndroidHttp.newCompatibleTransport(),
                JacksonFactory.getDefaultInstance(),
                credential
            )
                .setApplicationName(app.getString(R.string.app_name))
                .setRootUrl(BuildConfig.DRIVE_ROOT_URL)
                .build()
        // Building the client makes no network call. All requests happen inside
        // uploadFileToGDrive.
        return uploadFileToGDrive(googleDriveService)
    }

    private fun uploadFileToGDrive(googleDriveService: Drive): LiveData<Result<Boolean>> {

        val resultLiveData = MutableLiveData<Result<Boolean>>()

        val result = Result<Boolean>()

        // The coroutine starts on Main so that finally can set value directly. The blocking Drive
        // calls run inside withContext(IO), and any exception thrown there is rethrown into this
        // try.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    val gFile = com.google.api.services.drive.model.File()
                    // The delete query searches for the literal name 'bbeauty_backup.json', so
                    // older copies are only found and replaced when the saved file has that name.
                    gFile.name = file?.name
                    // The local file is sent with the text/plain MIME type.
                    val fileContent = FileContent("text/plain", file)
                    val created = googleDriveService.files().create(gFile, fileContent).execute()
                    // Earlier copies are deleted only after the new one is created, so a failed
                    // upload keeps them and at most one file with that name is left after an
                    // upload that succeeds.
                    removePreviousBackupsFromGoogleDrive(googleDriveService, created.id)
                    Log.e("Drive", "Uploading is success")

                    // The recorded name comes from googleAccount, not from the account argument.
                    // The call runs on the IO thread, which is why initLastBackup uses postValue.
                    saveLastBackupInfo(googleAccount?.displayName)
                    result.data = true
                    analytics.logEvent(
                        "DRIVE_UPLOAD_SUCCESS", bundleOf(
                            Pair("DRIVE_NAME", googleAccount?.displayName),
                            Pair("DRIVE_EMAIL", googleAccount?.email)
                        )
                    )
                }
            } catch (e: java.lang.Exception) {
                // Any exception from create, list or delete ends up here. result.data stays unset,
                // so observers can tell failure apart by error.
                result.error = e
                e.printStackTrace()

                analytics.logEvent("DRIVE_UPLOAD_FAILED", null)
            } finally {
                // Exactly one Result is set per call, whether the upload succeeds or fails.
                resultLiveData.value = result
            }
        }

        return resultLiveData
    }

    private fun saveLastBackupInfo(backupUserName: String?) {
        // The pattern puts the time before the day, month and year, and uses the device's default
        // locale.
        val sdf = SimpleDateFormat("HH:mm dd.MM.yyyy", Locale.getDefault())

        profile?.let {
            // The user name is wrapped in single quotes, and a null name becomes the text 'null'
            // through the string template.
            it.lastBackupInfo =
                String.format(app.getString(R.string.last_backup_info),  sdf.format(Date()), "'$backupUserName'")
        }
        Hawk.put("PROFILE", profile)
        // This refreshes showLastBackup with the text just stored.
        initLastBackup()
    }

    private fun removePreviousBackupsFromGoogleDrive(googleDriveService: Drive, keptId: String?) {
        val files = ArrayList<com.google.api.services.drive.model.File>()
        // Only the first page of this query is read, with id and name requested for each match.
        val result = googleDriveService.files().list()
            .setQ("name='bbeauty_backup.json'")
            .setSpaces("drive")
            .setFields("nextPageToken, files(id, name)")
            .setPageToken(null)
            .execute()
        for (file in result.files) {
            Log.e("Drive", "name=${file.name} id=${file.id}")
        }
        // For example, with matches whose ids are A, B and C and keptId B, A and C are deleted. A
        // null keptId keeps none of them.
        files.addAll(result.files.filter { it.id != keptId })

        for (file in files) {
            // Each delete is a separate request. If one throws, the loop stops and
            // uploadFileToGDrive reports an error even though the new copy already exists.
            googleDriveService.files().delete(file.id).execute()
            Log.e("Drive remove", "name=${file.name} id=${file.id}")
        }
    }

    fun downloadDataFromGoogleDrive(account: GoogleSignInAccount? = googleAccount
    ): LiveData<Result<Boolean>> {
        val credential = GoogleAccountCredential.usingOAuth2(
            app, Collections.singleton(
                Scopes.DRIVE_FILE
            )
        )
        // The account defaults to googleAccount as it is at call time, the same way the upload
        // path does.
        credential.selectedAccount = account?.account
        val googleDriveService =
            Drive.Builder(
                AndroidHttp.newCompatibleTransport(),
                JacksonFactory.getDefaultInstance(),
                credential
            )
                .setApplicationName(app.getString(R.string.app_name))
                .setRootUrl(BuildConfig.DRIVE_ROOT_URL)
                .build()
        return downloadDataFromGDrive(googleDriveService)
    }

    private fun downloadDataFromGDrive(googleDriveService: Drive): LiveData<Result<Boolean>> {
        val resultLiveData = MutableLiveData<Result<Boolean>>()

        val result = Result<Boolean>()

        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    val files = ArrayList<com.google.api.services.drive.model.File>()
                    val googleDriveFiles = googleDriveService.files().list()
                        .setQ("name='bbeauty_backup.json'")
                        .setSpaces("drive")
                        .setFields("nextPageToken, files(id, name)")
                        .setPageToken(null)
                        .execute()
                    for (file in googleDriveFiles.files) {
                        Log.e("Drive", "name=${file.name} id=${file.id}")
                    }
                    files.addAll(googleDriveFiles.files)

                    // When nothing matches, return@withContext leaves the block without setting
                    // data or error, so finally delivers an empty Result alongside
                    // showFileNotFound.
                    if (files.isEmpty()) {
                        showFileNotFound.postValue(true)
                        return@withContext
                    }

                    val outputStream = ByteArrayOutputStream()
                    // The first listed match is downloaded. After an upload that succeeds there is
                    // at most one copy, so this is that copy.
                    googleDriveService.files().get(files[0].id).executeMediaAndDownloadTo(outputStream)

                    // The bytes are decoded with the platform's default charset.
                    val fileContent = outputStream.toString()
                    Log.e("Downloaded json", fileContent)

                    // Each date string is tried with the ISO-like pattern first and then with the
                    // "MMM d, yyyy HH:mm:ss" US pattern. If both fail, the ParseException escapes,
                    // the restore fails and it is reported through result.error.
                    val deserializer = JsonDeserializer<Date> { json, _, _ ->
                        return@JsonDeserializer try {
                            json?.let {
                                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(json.asString)
                            }
                        } catch (e: ParseException) {
                            SimpleDateFormat("MMM d, yyyy HH:mm:ss", Locale.US).parse(json.asString)
                        }

                    }

                    // The registered deserializer handles every Date field read in this parse.
                    val gson: Gson =
                        GsonBuilder().registerTypeAdapter(
                            Date::class.java, deserializer
                        ).setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create()

                    val exportModel: ExportModel =
                        gson.fromJson(fileContent, object : TypeToken<ExportModel>() {}.type)

                    // The import runs on the IO thread inside the same try, so a failure there is
                    // reported the same way as a download failure.
                    appointmentRepository.importData(exportModel)
                    result.data = true
                    analytics.logEvent(
                        "DRIVE_DOWNLOAD_SUCCESS", bundleOf(
                            Pair("DRIVE_NAME", googleAccount?.displayName),
                            Pair("DRIVE_EMAIL", googleAccount?.email)
                        )
                    )
                }
            } catch (e: java.lang.Exception) {
                result.error = e
                e.printStackTrace()
                analytics.logEvent("DRIVE_DOWNLOAD_FAILED", null)
            } finally {
                // As in the upload, observers receive a single Result on the main thread.
                resultLiveData.value = result
            }
        }

        return resultLiveData
    }

    fun signOut(activity: Activity) {
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestProfile()
            .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            .requestScopes(Scope(Scopes.DRIVE_FILE))
            .requestServerAuthCode("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            .build()
        // Build a GoogleSignInClient with the options specified by gso.
        val mGoogleSignInClient = GoogleSignIn.getClient(activity, gso)

        // The returned sign-out task is not awaited.
        mGoogleSignInClient.signOut()
        // The account is cleared at once, so isUserSignedIn returns false immediately and later
        // Drive calls default to a null account.
        googleAccount = null
    }

    fun initLastBackup() {
        // postValue lets this run from the IO thread in saveLastBackupInfo as well as from the
        // main thread.
        showLastBackup.postValue(profile?.lastBackupInfo)
    }


    /**
     * The Inject constructor lets the dependency graph supply the Application and all six
     * repositories.
     */
    class Factory @Inject constructor(
        var application: Application,
        var clientRepository: ClientRepository,
        var appointmentRepository: AppointmentRepository,
        var newServiceRepository: NewServiceRepository,
        var authRepository: AuthRepository,
        var categoriesRepository: CategoriesRepository,
        var expensesRepository: ExpensesRepository
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, and a SyncDataViewModel is always returned through an
            // unchecked cast, so this factory must only be asked for that class.
            @Suppress("UNCHECKED_CAST")
            return SyncDataViewModel(
                application,
                clientRepository,
                appointmentRepository,
                newServiceRepository,
                authRepository,
                categoriesRepository,
                expensesRepository
            ) as T
        }
    }
}
