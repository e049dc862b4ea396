/*
 * Builds the Room database "pd.db" once, when the object is first accessed, using the application
 * context from Utils.getApp().
 */
package com.zendetor.api.infrastructure.db

import androidx.room.Room
import com.blankj.utilcode.util.Utils
import java.util.concurrent.Executors

object DBMananger {
    var database: PNDatabase = Room.databaseBuilder(
        Utils.getApp(),
        PNDatabase::class.java, "pd.db"
    )
        .addMigrations(
            DBMIGRATIONScripts.MIGRATION_1_2, DBMIGRATIONScripts.MIGRATION_3_4,
            DBMIGRATIONScripts.MIGRATION_4_5, DBMIGRATIONScripts.MIGRATION_5_6,
            DBMIGRATIONScripts.MIGRATION_6_7, DBMIGRATIONScripts.MIGRATION_7_8
        )
        .fallbackToDestructiveMigration()
        .setQueryExecutor(Executors.newCachedThreadPool())
        .build()
}
