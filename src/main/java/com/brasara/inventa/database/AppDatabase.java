/*
 * Declares the Room database type with one accessor per DAO. getWildlifeDao maps a wildlife entity
 * class to its DAO, so callers can work on any of the seven wildlife tables through the shared
 * WildlifeBaseDAO type. AppDatabaseModule builds the instance under the name held in NAME.
 */
package com.brasara.inventa.database;

import androidx.room.RoomDatabase;

import com.brasara.inventa.database.dao.DownloadMetadataDAO;
import com.brasara.inventa.database.dao.Temp_IdDAO;
import com.brasara.inventa.database.dao.useraccount.UserAccountDAO;
import com.brasara.inventa.database.dao.wildlife.MortalityDAO;
import com.brasara.inventa.database.dao.wildlife.MortalityImplantDAO;
import com.brasara.inventa.database.dao.wildlife.PositionDAO;
import com.brasara.inventa.database.dao.wildlife.ProximityDAO;
import com.brasara.inventa.database.dao.wildlife.SeparationDAO;
import com.brasara.inventa.database.dao.wildlife.TrapEventDAO;
import com.brasara.inventa.database.dao.wildlife.VaginalImplantDAO;
import com.brasara.inventa.database.dao.wildlife.WildlifeBaseDAO;
import com.brasara.inventa.database.entities.wildlife.Mortality;
import com.brasara.inventa.database.entities.wildlife.MortalityImplant;
import com.brasara.inventa.database.entities.wildlife.Position;
import com.brasara.inventa.database.entities.wildlife.Proximity;
import com.brasara.inventa.database.entities.wildlife.Separation;
import com.brasara.inventa.database.entities.wildlife.TrapEvent;
import com.brasara.inventa.database.entities.wildlife.VaginalImplant;
import com.brasara.inventa.database.queryresult.DataWithUserAccountObjectName;
import com.brasara.inventa.ui.main.adapters.MainTableAdapter;

import de.brasara.wildlife.inventa.model.DataEvent;

public abstract class AppDatabase extends RoomDatabase {

    /**
     * This is the file name passed to Room's builder. Changing it makes the app open a new, empty
     * database file instead of the existing one.
     */
    public static final String NAME = "database";

    public abstract MortalityDAO mortalityDAO();
    public abstract MortalityImplantDAO mortalityImplantDAO();
    public abstract PositionDAO positionDAO();
    public abstract ProximityDAO proximityDAO();
    public abstract SeparationDAO separationDAO();
    public abstract VaginalImplantDAO vaginalImplantDAO();
    public abstract TrapEventDAO trapEventDAO();
    public abstract UserAccountDAO userAccountDAO();
    public abstract Temp_IdDAO temp_idDAO();
    public abstract DownloadMetadataDAO downloadMetadataDAO();

    /**
     * Classes are compared by identity, so a subclass of a listed entity does not match and falls
     * through to the exception. For example, getWildlifeDao(Mortality.class) returns
     * mortalityDAO() typed as WildlifeBaseDAO<Mortality, D>. The casts are unchecked, so the
     * compiler does not verify the caller's choice of D against the real DAO.
     */
    @SuppressWarnings("unchecked")
    public <T extends DataEvent & MainTableAdapter.MainTableWildlifeContent, D extends DataWithUserAccountObjectName<T>> WildlifeBaseDAO<T, D> getWildlifeDao(Class<T> clazz) {
        if (clazz == Position.class) return (WildlifeBaseDAO<T, D>) positionDAO();
        if (clazz == Mortality.class) return (WildlifeBaseDAO<T, D>) mortalityDAO();
        if (clazz == MortalityImplant.class) return (WildlifeBaseDAO<T, D>) mortalityImplantDAO();
        if (clazz == Proximity.class) return (WildlifeBaseDAO<T, D>) proximityDAO();
        if (clazz == Separation.class) return (WildlifeBaseDAO<T, D>) separationDAO();
        if (clazz == TrapEvent.class) return (WildlifeBaseDAO<T, D>) trapEventDAO();
        if (clazz == VaginalImplant.class) return (WildlifeBaseDAO<T, D>) vaginalImplantDAO();
        // Any class outside the seven listed, including null, ends here with an unchecked
        // exception.
        throw new RuntimeException("no wildlife dao found");
    }
}
