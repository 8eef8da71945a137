package com.teltalia.business.db;

import de.greenrobot.dao.Property;

public class JokesDao$Properties
{

  public static final Property Joke_id;
  public static final Property Catetory_id;
  public static final Property Article_id;
  public static final Property Catetory_name;
  public static final Property Article_name;
  public static final Property Save_time;
  public static final Property Use_as_cover;
  public static final Property Image_url;
  public static final Property Collect_num;
  public static final Property Click_num;
  public static final Property Ding_num;
  public static final Property Share_num;
  public static final Property Joke_name;
  public static final Property Joke_content;
  public static final Property User_nickname;
  public static final Property User_photo_url;
  public static final Property Article_joke_count;
  public static final Property Article_joke_current_index;

   static
   {
      // Each ordinal must equal the column position in JokesDao. The true flag marks Joke_id as
      // the primary key.
      Joke_id = new Property(0, String.class, "joke_id", true, "JOKE_ID");
      // Long.TYPE matches a primitive field with a NOT NULL column. Long.class below marks a boxed
      // field whose column may hold NULL.
      Catetory_id = new Property(1, Long.TYPE, "catetory_id", false, "CATETORY_ID");
      Article_id = new Property(2, String.class, "article_id", false, "ARTICLE_ID");
      Catetory_name = new Property(3, String.class, "catetory_name", false, "CATETORY_NAME");
      Article_name = new Property(4, String.class, "article_name", false, "ARTICLE_NAME");
      Save_time = new Property(5, Long.TYPE, "save_time", false, "SAVE_TIME");
      // The field type is boolean, but the column is INTEGER storing 1 or 0.
      Use_as_cover = new Property(6, Boolean.TYPE, "use_as_cover", false, "USE_AS_COVER");
      Image_url = new Property(7, String.class, "image_url", false, "IMAGE_URL");
      Collect_num = new Property(8, Long.class, "collect_num", false, "COLLECT_NUM");
      Click_num = new Property(9, Long.class, "click_num", false, "CLICK_NUM");
      Ding_num = new Property(10, Long.class, "ding_num", false, "DING_NUM");
      Share_num = new Property(11, Long.class, "share_num", false, "SHARE_NUM");
      Joke_name = new Property(12, String.class, "joke_name", false, "JOKE_NAME");
      Joke_content = new Property(13, String.class, "joke_content", false, "JOKE_CONTENT");
      User_nickname = new Property(14, String.class, "user_nickname", false, "USER_NICKNAME");
      User_photo_url = new Property(15, String.class, "user_photo_url", false, "USER_PHOTO_URL");
      // Both int properties are primitive because their columns are NOT NULL.
      Article_joke_count = new Property(16, Integer.TYPE, "article_joke_count", false, "ARTICLE_JOKE_COUNT");
      Article_joke_current_index = new Property(17, Integer.TYPE, "article_joke_current_index", false, "ARTICLE_JOKE_CURRENT_INDEX");
   }
}
