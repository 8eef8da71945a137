/*
 * Static helpers that read and write the MyCar table through the DAO of the database session
 * obtained from the application instance. Each call looks up the session and DAO again, so this
 * class holds no state between calls. insertCars writes the whole list with insertInTx, which
 * wraps the inserts in one transaction. deleteAllCars empties the table.
 */
package com.teltalia.business.ui.mycar;

import com.teltalia.business.YxApplication;
import com.teltalia.business.db.MyCar;
import com.teltalia.business.db.MyCarDao;
import com.teltalia.business.db.DaoSession;
import com.teltalia.business.db.ext.YxDatabaseSession;

import java.util.List;

public class MyCarRepository {
	
	public static List<MyCar> getAllCars(){
		
		 DaoSession session = YxDatabaseSession
				.getInstance(YxApplication.getInstance());
		 MyCarDao dao = session.getMyCarDao(); 
		 List<MyCar> cars =dao.loadAll();
		 return cars;
	}
	
    public static void insertCar(MyCar car){
    	
    	 DaoSession session = YxDatabaseSession
 				.getInstance(YxApplication.getInstance());
		 MyCarDao dao = session.getMyCarDao(); 
		 dao.insert(car);
    
    }
    
    public static void insertCars(List<MyCar> cars){
    	
    	 DaoSession session = YxDatabaseSession
 				.getInstance(YxApplication.getInstance());
		 MyCarDao dao = session.getMyCarDao(); 
		 dao.insertInTx(cars);
    
    }
    
    public static void deleteAllCars(){
    	 DaoSession session = YxDatabaseSession
  				.getInstance(YxApplication.getInstance());
 		 MyCarDao dao = session.getMyCarDao(); 
 			dao.deleteAll();
    }
    
    public static void deleteCar(MyCar car){
    	 DaoSession session = YxDatabaseSession
  				.getInstance(YxApplication.getInstance());
 		 MyCarDao dao = session.getMyCarDao(); 
 		 dao.delete(car);
    }

}
