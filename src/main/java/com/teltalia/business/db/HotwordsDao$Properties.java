package com.teltalia.business.db;

import de.greenrobot.dao.Property;

public class HotwordsDao$Properties
{

  public static final Property Id;
  public static final Property Hotwords;
  public static final Property Extra1;
  public static final Property Extra2;
  public static final Property Extra3;
  public static final Property Extra4;
  public static final Property Extra5;

   static
   {
      // Each ordinal must equal the column's position in createTable and readEntity. Only Id is
      // flagged as the primary key, and it uses primitive long.
      Id = new Property(0, Long.TYPE, "id", true, "ID");
      Hotwords = new Property(1, String.class, "hotwords", false, "HOTWORDS");
      Extra1 = new Property(2, String.class, "extra1", false, "EXTRA1");
      Extra2 = new Property(3, String.class, "extra2", false, "EXTRA2");
      Extra3 = new Property(4, String.class, "extra3", false, "EXTRA3");
      Extra4 = new Property(5, String.class, "extra4", false, "EXTRA4");
      Extra5 = new Property(6, String.class, "extra5", false, "EXTRA5");
   }
}
