package id.rensalia.kidotube.data.local;

import android.arch.persistence.room.RoomDatabase;

import id.rensalia.kidotube.data.local.dao.ChannelDao;

public abstract class Database
    extends RoomDatabase {

  /**
   * Database_Impl implements this and hands out one cached ChannelDao per database.
   */
  public abstract ChannelDao getChannelDao();
}
