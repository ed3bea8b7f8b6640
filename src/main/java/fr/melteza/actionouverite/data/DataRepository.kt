package fr.melteza.actionouverite.data

import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import androidx.core.content.contentValuesOf
import androidx.core.database.sqlite.transaction
import fr.melteza.actionouverite.model.Category
import fr.melteza.actionouverite.model.CategoryWithItems
import fr.melteza.actionouverite.model.Item
import fr.melteza.actionouverite.model.ItemType
import fr.melteza.actionouverite.model.Player
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Categories, items and players. Writes run on the calling thread; after each one every stream
 * queries again and emits on that same thread.
 */
class DataRepository(private val database: AppDatabase) {

    private val changes = BehaviorSubject.createDefault(Unit)

    private val db: SQLiteDatabase get() = database.writableDatabase

    fun categories(): Observable<List<Category>> =
        changes.map { query("categories", null, emptyArray(), ::toCategory) }

    /** Emits nothing while the category doesn't exist. */
    fun categoryWithItems(categoryId: Long): Observable<CategoryWithItems> =
        changes.flatMapIterable {
            val args = arrayOf(categoryId.toString())
            query("categories", "id = ?", args, ::toCategory).map {
                CategoryWithItems(it, query("items", "category_id = ?", args, ::toItem))
            }
        }

    fun insertCategory(name: String): Category {
        val category = Category(0, name, "", isPremium = false, isCreatedByUser = true)
        return category.copy(id = write { insertOrThrow("categories", null, categoryValues(category)) })
    }

    fun updateCategory(category: Category) {
        write { update("categories", categoryValues(category), "id = ?", arrayOf(category.id.toString())) }
    }

    /** Deletes the category with its items. */
    fun deleteCategory(category: Category) {
        val args = arrayOf(category.id.toString())
        write {
            transaction {
                delete("items", "category_id = ?", args)
                delete("categories", "id = ?", args)
            }
        }
    }

    fun insertItem(item: Item): Long = write { insertOrThrow("items", null, itemValues(item)) }

    fun updateItem(item: Item) {
        write { update("items", itemValues(item), "id = ?", arrayOf(item.id.toString())) }
    }

    fun deleteItem(item: Item) {
        write { delete("items", "id = ?", arrayOf(item.id.toString())) }
    }

    /** Enabled items of [type] in those categories, least played first. */
    fun playableItems(categoryIds: LongArray, type: ItemType, includePremium: Boolean): List<Item> {
        val selection = "category_id IN (${categoryIds.joinToString { "?" }}) AND type = ? AND enabled = 1" +
            if (includePremium) "" else " AND premium = 0"
        val args = categoryIds.map { it.toString() } + type.name
        return query("items", selection, args.toTypedArray(), ::toItem, orderBy = "played_count, id")
    }

    fun incrementPlayedCount(item: Item) {
        write { execSQL("UPDATE items SET played_count = played_count + 1 WHERE id = ?", arrayOf(item.id)) }
    }

    fun players(): Observable<List<Player>> = changes.map { query("players", null, emptyArray(), ::toPlayer) }

    /** The players of [ids], in the order of [ids]. */
    fun playersByIds(ids: LongArray): List<Player> {
        val players = query("players", null, emptyArray(), ::toPlayer).associateBy { it.id }
        return ids.toList().mapNotNull { players[it] }
    }

    fun playerCount(): Observable<Int> = changes.map { DatabaseUtils.queryNumEntries(db, "players").toInt() }

    fun insertPlayer(name: String): Long = write { insertOrThrow("players", null, contentValuesOf("name" to name)) }

    fun updatePlayer(player: Player) {
        write { update("players", contentValuesOf("name" to player.name), "id = ?", arrayOf(player.id.toString())) }
    }

    fun deletePlayer(player: Player) {
        write { delete("players", "id = ?", arrayOf(player.id.toString())) }
    }

    private fun <T> write(block: SQLiteDatabase.() -> T): T = db.block().also { changes.onNext(Unit) }

    private fun <T> query(
        table: String,
        selection: String?,
        args: Array<String>,
        map: (Cursor) -> T,
        orderBy: String = "id"
    ): List<T> = db.query(table, null, selection, args, null, null, orderBy).use { cursor ->
        generateSequence { if (cursor.moveToNext()) map(cursor) else null }.toList()
    }

    private fun toCategory(c: Cursor) = Category(
        c.long("id"), c.string("name"), c.string("description"), c.bool("premium"), c.bool("user_created")
    )

    private fun toItem(c: Cursor) =
        Item(c.long("category_id"), ItemType.valueOf(c.string("type")), c.string("text"), c.bool("premium")).apply {
            id = c.long("id")
            playedCount = c.int("played_count")
            enabled = c.bool("enabled")
        }

    private fun toPlayer(c: Cursor) = Player(c.long("id"), c.string("name"))

    private fun categoryValues(c: Category) = contentValuesOf(
        "name" to c.name, "description" to c.description, "premium" to c.isPremium, "user_created" to c.isCreatedByUser
    )

    private fun itemValues(i: Item) = contentValuesOf(
        "category_id" to i.categoryId, "type" to i.type.name, "text" to i.text,
        "premium" to i.isPremium, "played_count" to i.playedCount, "enabled" to i.enabled
    )

    private fun Cursor.long(column: String) = getLong(getColumnIndexOrThrow(column))
    private fun Cursor.int(column: String) = getInt(getColumnIndexOrThrow(column))
    private fun Cursor.string(column: String): String = getString(getColumnIndexOrThrow(column))
    private fun Cursor.bool(column: String) = int(column) != 0
}
