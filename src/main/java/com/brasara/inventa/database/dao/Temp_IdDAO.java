/*
 * Room DAO for the Temp_Id table: bulk insert that replaces conflicting rows, deleting every row,
 * and counting the rows.
 */
package com.brasara.inventa.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.brasara.inventa.database.entities.Temp_Id;

import java.util.List;

@Dao
public abstract class Temp_IdDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<Temp_Id> toInsert);

    @Query("delete from Temp_Id")
    public abstract void delete();

    @Query("select count(*) from Temp_Id")
    public abstract int count();
}
