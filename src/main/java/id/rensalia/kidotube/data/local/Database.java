package id.rensalia.kidotube.data.local;

import android.arch.persistence.room.RoomDatabase;

import id.rensalia.kidotube.data.local.dao.VideoDao;

public abstract class Database
    extends RoomDatabase {

  /**
   * Database_Impl implements this and hands out one cached VideoDao per database.
   */
  public abstract VideoDao getVideoDao();
}
