package fr.melteza.actionouverite.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.core.content.contentValuesOf
import fr.melteza.actionouverite.enfants.R
import fr.melteza.actionouverite.model.ItemType
import org.json.JSONArray
import org.json.JSONObject

/** The app's SQLite database; filled with the built-in categories of res/raw/default_data.json on creation. */
class AppDatabase(private val context: Context) : SQLiteOpenHelper(context, NAME, null, VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE categories (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL, " +
                "description TEXT NOT NULL, premium INTEGER NOT NULL, user_created INTEGER NOT NULL)"
        )
        db.execSQL(
            "CREATE TABLE items (id INTEGER PRIMARY KEY AUTOINCREMENT, category_id INTEGER NOT NULL, " +
                "type TEXT NOT NULL, text TEXT NOT NULL, premium INTEGER NOT NULL, " +
                "played_count INTEGER NOT NULL DEFAULT 0, enabled INTEGER NOT NULL DEFAULT 1)"
        )
        db.execSQL("CREATE TABLE players (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL)")
        insertDefaultData(db)
    }

    /** Only version 1 exists. */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    private fun insertDefaultData(db: SQLiteDatabase) {
        val json = context.resources.openRawResource(R.raw.default_data).bufferedReader().use { it.readText() }
        val categories = JSONObject(json).getJSONArray("categories")
        for (i in 0 until categories.length()) {
            val category = categories.getJSONObject(i)
            val categoryId = db.insertOrThrow(
                "categories", null, contentValuesOf(
                    "name" to category.getString("name"),
                    "description" to category.getString("description"),
                    "premium" to category.getBoolean("premium"),
                    "user_created" to false
                )
            )
            insertItems(db, categoryId, ItemType.TRUTH, category.getJSONArray("truths"))
            insertItems(db, categoryId, ItemType.DARE, category.getJSONArray("dares"))
        }
    }

    private fun insertItems(db: SQLiteDatabase, categoryId: Long, type: ItemType, items: JSONArray) {
        for (i in 0 until items.length()) {
            val item = items.getJSONObject(i)
            db.insertOrThrow(
                "items", null, contentValuesOf(
                    "category_id" to categoryId,
                    "type" to type.name,
                    "text" to item.getString("text"),
                    "premium" to item.getBoolean("premium")
                )
            )
        }
    }

    private companion object {
        const val NAME = "actionouverite.db"
        const val VERSION = 1
    }
}
