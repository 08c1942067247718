/*
 * Defines the Room database for the app: seven entity tables, their DAO accessors, converters from
 * DateConverter, and the schema upgrades from version 1 to 5. Callers get one shared instance
 * through getAppDataBase. It is built lazily on first use with all four migrations registered.
 * Reads and writes then go through the abstract DAO properties, which Room implements. On an older
 * file the migrations run in version order. Together they turn the old Service table into
 * Appointment, add the service catalogue and the appointment-service link table, add sync columns,
 * and create the expense tables.
 */
package com.brarelin.beauty.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.brarelin.beauty.database.tables.Appointment
import com.brarelin.beauty.database.tables.AppointmentServiceManyToMany
import com.brarelin.beauty.database.tables.Category
import com.brarelin.beauty.database.tables.Client
import com.brarelin.beauty.database.tables.Expense
import com.brarelin.beauty.database.tables.ExpenseCategory
import com.brarelin.beauty.database.tables.NewService

/**
 * Version 5 must equal the end version of the last migration. When an existing file is older, Room
 * chains MIGRATION_1_2 through MIGRATION_4_5 to reach it. The resulting schema must then match
 * what these entity classes describe.
 */
@Database(
    entities = [
        NewService::class,
        Client::class, Category::class, Appointment::class,
        AppointmentServiceManyToMany::class, Expense::class,
        ExpenseCategory::class
    ],
    version = 5
)
/**
 * The converters in DateConverter apply to every entity and DAO of this database, not just one
 * table.
 */
@TypeConverters(DateConverter::class)
abstract class AppDatabase : RoomDatabase() {

    /**
     * Room's generated subclass implements each abstract DAO property, and all of them share this
     * database's connection and transactions.
     */
    abstract val categoryDao: CategoryDao
    abstract val newServiceDao: NewServiceDao
    abstract val clientDao: ClientDao
    abstract val appointmentDao: AppointmentDao
    abstract val appointmentServiceDao: AppointmentServiceDao
    abstract val expenseDao: ExpenseDao
    abstract val expenseCategoryDao: ExpenseCategoryDao

    companion object {

        @Volatile
        var INSTANCE: AppDatabase? = null

        /**
         * Uses double-checked locking. Once the database is built, the outer check skips the lock
         * entirely. The database is given the application-wide context rather than the caller's
         * own context.
         */
        fun getAppDataBase(context: Context): AppDatabase? {
            if (INSTANCE == null) {
                synchronized(AppDatabase::class) {
                    // The elvis re-check inside the lock matters when two threads race. A thread
                    // that waited while another thread built the database reuses that instance
                    // instead of opening a second one.
                    INSTANCE = INSTANCE ?: Room.databaseBuilder(
                        context.applicationContext,
                        AppDatabase::class.java,
                        "app.db"
                    )
                        .addMigrations(MIGRATION_1_2)
                        .addMigrations(MIGRATION_2_3)
                        .addMigrations(MIGRATION_3_4)
                        .addMigrations(MIGRATION_4_5)
                        .build()
                }
            }
            return INSTANCE
        }

        /**
         * Only clears the cached reference, so the next getAppDataBase call builds a new instance
         * over the same "app.db" file.
         */
        fun destroyDataBase() {
            INSTANCE = null
        }

        /**
         * Rebuilds Service through a temporary table, which is how SQLite changes a table's
         * definition. The new definition gives clientId a foreign key to Client with ON DELETE
         * CASCADE.
         */
        var MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `Service_temp` (`clientId` TEXT, `name` TEXT, `date` INTEGER, `comment` TEXT, `price` REAL, `tips` REAL, `status` INTEGER NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`clientId`) REFERENCES `Client`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // SELECT * copies by column position, so the old Service table must have exactly
                // these eight columns in this order.
                database.execSQL("INSERT INTO Service_temp SELECT * FROM Service")
                // The old table is dropped before the rename because Service_temp cannot take a
                // name that is still in use.
                database.execSQL("DROP TABLE Service")
                database.execSQL("ALTER TABLE Service_temp RENAME TO Service")
            }
        }

        /**
         * Creates the service catalogue and categories, adds columns to Client, and moves every
         * old Service row into the new Appointment table.
         */
        var MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `NewService` (`name` TEXT, `description` TEXT, `price` REAL, `imageUrl` TEXT, `imageUrlSmall` TEXT, " +
                        "`categoryId` TEXT, `duration` INTEGER, `hidden` INTEGER DEFAULT 0 NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))")
                database.execSQL("ALTER TABLE Client ADD COLUMN imageUrl TEXT")
                database.execSQL("ALTER TABLE Client ADD COLUMN description TEXT")
                // A NOT NULL column added with ALTER TABLE needs a default, so existing clients
                // get hidden = 0.
                database.execSQL("ALTER TABLE Client ADD COLUMN hidden INTEGER DEFAULT 0 NOT NULL")
                database.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`name` TEXT, `id` TEXT NOT NULL, PRIMARY KEY(`id`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `Appointment` (`clientId` TEXT, `name` TEXT, `date` INTEGER, `comment` TEXT, `price` REAL, " +
                        "`tips` REAL, `id` TEXT NOT NULL, `serviceId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`clientId`) REFERENCES `Client`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE " +
                        ", FOREIGN KEY(`serviceId`) REFERENCES `NewService`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // Only the seven shared columns are copied. serviceId is not selected, so migrated
                // appointments hold NULL there.
                database.execSQL("INSERT INTO Appointment (clientId, name, date, comment, price, tips, id) " +
                        "SELECT clientId, name, date, comment, price, tips, id FROM Service")
                // Service is dropped only after its rows are in Appointment.
                database.execSQL("DROP TABLE Service")
            }
        }

        /**
         * Adds the link table between appointments and services. The composite primary key allows
         * each service at most once per appointment. `order` is quoted because ORDER is an SQL
         * keyword.
         */
        var MIGRATION_3_4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `AppointmentServiceManyToMany` (`appointmentId` TEXT NOT NULL, " +
                        "`serviceId` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`appointmentId`, `serviceId`))")
            }
        }

        /**
         * Adds createdAt, updatedAt and isSynced to NewService, Client and Appointment, and a
         * state column to Appointment. It then creates the two expense tables.
         */
        var MIGRATION_4_5: Migration = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE NewService ADD COLUMN referenceId TEXT")
                // Each NOT NULL column gets DEFAULT (0) so that rows already present receive 0.
                // The UPDATE statements below rely on that 0 to find those rows.
                database.execSQL("ALTER TABLE NewService ADD COLUMN createdAt INTEGER NOT NULL DEFAULT (0)")
                database.execSQL("ALTER TABLE NewService ADD COLUMN updatedAt INTEGER NOT NULL DEFAULT (0)")
                database.execSQL("ALTER TABLE NewService ADD COLUMN isSynced INTEGER NOT NULL DEFAULT (0)")
                database.execSQL("ALTER TABLE Client ADD COLUMN createdAt INTEGER NOT NULL DEFAULT (0)")
                database.execSQL("ALTER TABLE Client ADD COLUMN updatedAt INTEGER NOT NULL DEFAULT (0)")
                database.execSQL("ALTER TABLE Client ADD COLUMN isSynced INTEGER NOT NULL DEFAULT (0)")
                database.execSQL("ALTER TABLE Appointment ADD COLUMN createdAt INTEGER NOT NULL DEFAULT (0)")
                database.execSQL("ALTER TABLE Appointment ADD COLUMN updatedAt INTEGER NOT NULL DEFAULT (0)")
                database.execSQL("ALTER TABLE Appointment ADD COLUMN isSynced INTEGER NOT NULL DEFAULT (0)")
                database.execSQL("ALTER TABLE Appointment ADD COLUMN state TEXT NOT NULL DEFAULT ''")
                // The current time is read while the SQL string is built and is inlined as a
                // literal. Only rows still at createdAt=0 are stamped, so a row that existed
                // before the upgrade ends up with the upgrade time in milliseconds.
                database.execSQL("UPDATE NewService SET createdAt=${System.currentTimeMillis()}, updatedAt=${System.currentTimeMillis()} WHERE createdAt=0")
                database.execSQL("UPDATE Client SET createdAt=${System.currentTimeMillis()}, updatedAt=${System.currentTimeMillis()} WHERE createdAt=0")
                database.execSQL("UPDATE Appointment SET createdAt=${System.currentTimeMillis()}, updatedAt=${System.currentTimeMillis()} WHERE createdAt=0")

                database.execSQL("CREATE TABLE IF NOT EXISTS `ExpenseCategory` (`name` TEXT, " +
                        "`createdAt` INTEGER, `id` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // categoryId references ExpenseCategory with ON DELETE CASCADE, declaring that
                // deleting a category deletes its expenses.
                database.execSQL("CREATE TABLE IF NOT EXISTS `Expense` (`description` TEXT, " +
                        "`createdAt` INTEGER, `cost` REAL, `id` TEXT NOT NULL, `categoryId` TEXT, PRIMARY KEY(`id`), " +
                        "FOREIGN KEY(`categoryId`) REFERENCES `ExpenseCategory`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)")
            }
        }
    }
}
