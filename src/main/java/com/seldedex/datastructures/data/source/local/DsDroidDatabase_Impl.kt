package com.seldedex.datastructures.data.source.local

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper

import app.schema.DatabaseSchemaDelegate

import ds.writers.ChapterDao
import ds.writers.FaqDao
import ds.writers.ProgramDao

import javax.annotation.processing.Generated

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class DsDroidDatabase_Impl : DsDroidDatabase() {
  private val _programDao: Lazy<ProgramDao> = lazy {
    ProgramDao(this)
  }

  private val _faqDao: Lazy<FaqDao> = lazy {
    FaqDao(this)
  }

  private val _chapterDao: Lazy<ChapterDao> = lazy {
    ChapterDao(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config,
        DatabaseSchemaDelegate(this), "f52ea3789b2bba4134d7eeffd97406bc",
        "17d908a2f4eab2ec3c9d338b71519edb")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
        .callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  protected override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this,
      HashMap(0), HashMap(0), "ds_tbl_programs", "ds_tbl_faqs", "ds_tbl_chapters")

  protected override
      fun getRequiredTypeConverters(): MutableMap<Class<out Any>, List<Class<out Any>>> {
    val _typeConvertersMap: HashMap<Class<out Any>, List<Class<out Any>>> = HashMap()
    _typeConvertersMap.put(ProgramDao::class.java, ProgramDao.`getRequiredConverters`())
    _typeConvertersMap.put(FaqDao::class.java, FaqDao.`getRequiredConverters`())
    _typeConvertersMap.put(ChapterDao::class.java, ChapterDao.`getRequiredConverters`())
    return _typeConvertersMap
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      MutableList<Migration> = mutableListOf()

  public override fun getRequiredAutoMigrationSpecs(): MutableSet<Class<out AutoMigrationSpec>> = HashSet()

  override fun programDao(): ProgramDao = _programDao.value

  override fun faqDao(): FaqDao = _faqDao.value

  override fun chapterDao(): ChapterDao = _chapterDao.value
}
