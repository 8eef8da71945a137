package com.teltalia.business;

import com.teltalia.business.db.Categories;
import com.teltalia.business.db.CategoriesDao.Properties;
import com.teltalia.business.db.Jokes;
import com.teltalia.business.db.ext.YxDatabaseSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Every call gets the session through YxApplication.getInstance(), so this must not be used before
 * the application's onCreate has run.
 */
public class JokesDataManager {

	/**
	 * 批量插入 jokes数据
	 */
	private void insertJokesBatch() {
		List<Jokes> jokesList = new ArrayList<Jokes>();
		// insertInTx writes the whole list in one transaction. An empty list writes nothing.
		YxDatabaseSession.getInstance(YxApplication.getInstance())
						 .getJokesDao()
						 .insertInTx(jokesList);
	}

	/**
	 * 插入一条 joke 数据
	 */
	private void insertJoke() {
		Jokes joke = new Jokes();
		YxDatabaseSession.getInstance(YxApplication.getInstance())
						 .getJokesDao()
						 .insert(joke);
	}

	public void loadAllJokes() {
		List<Jokes> jokesList = YxDatabaseSession.getInstance(YxApplication.getInstance()).getJokesDao().loadAll();
	}

	/**
	 * 按分类id查询分类
	 */
	public void queryCategory(int categoryId) {
		List<Categories> categoryList = YxDatabaseSession.getInstance(YxApplication.getInstance())
														 .getCategoriesDao()
														 .queryBuilder()
														 .where(Properties.Category_id.eq(categoryId))
														 .list();
	}

	/** 设置分类是否启用 */
	public void setCategoryEnabled(int categoryId, boolean enabled) {
		List<Categories> categoryList = YxDatabaseSession.getInstance(YxApplication.getInstance())
														 .getCategoriesDao()
														 .queryBuilder()
														 .where(Properties.Category_id.eq(categoryId))
														 .list();
		// Only the first matching category is updated. If no row matches, nothing is written.
		if (categoryList != null && categoryList.size() > 0) {
			Categories category = categoryList.get(0);
			category.setIs_enable(enabled);
			YxDatabaseSession.getInstance(YxApplication.getInstance())
					 .getCategoriesDao()
					 .update(category);
		}
	}

	/**
	 * 删除一个笑话
	 */
	public void deleteJoke(Jokes entity) {
		YxDatabaseSession.getInstance(YxApplication.getInstance())
						 .getJokesDao()
						 .delete(entity);
	}

	/**
	 * 删除所有笑话
	 */
	public void deleteAllJokes() {
		// Removes every row in the jokes table.
		YxDatabaseSession.getInstance(YxApplication.getInstance())
						 .getJokesDao().deleteAll();
	}

}
