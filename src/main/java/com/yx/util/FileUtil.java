/*
 * Copies a single file or a whole directory tree with byte streams. copyFile creates missing
 * parent folders of the target, overwrites an existing file and reports success as a boolean.
 * copyDirectory copies each file of a folder and recurses into subfolders, reporting no result.
 */
package com.yx.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

public class FileUtil {
	
	
	/**     
	 * 复制单个文件    
	 * @param oldPath String 原文件路径
	 * @param newPath String 复制后路径
	 * @return boolean    
	 */    
	public static boolean copyFile(String oldPath, String newPath) {  
		// flag turns true only after the whole source has been written; a missing source or any
		// exception leaves it false.
		boolean flag=false;  
		try {     
			int bytesum = 0;     
			int byteread = 0;     
			File oldfile = new File(oldPath);     
			if (oldfile.exists()) { //文件存在时     
				try (InputStream inStream = new FileInputStream(oldPath)) { //读入原文件
				File newFile=new File(newPath);
				if(!newFile.getParentFile().exists()){
					newFile.getParentFile().mkdirs();
				}
				try (FileOutputStream fs = new FileOutputStream(newPath)) {
				byte[] buffer = new byte[1444];     
				while ( (byteread = inStream.read(buffer)) != -1) {     
					bytesum += byteread; //字节数 文件大小     
					// The running byte total is printed to standard output once per chunk of up to
					// 1444 bytes.
					System.out.println(bytesum);     
					fs.write(buffer, 0, byteread);     
				}     
				// These closes run before the try-with-resources closes, and closing a file stream
				// a second time has no effect.
				inStream.close();    
				fs.close();
				flag=true;
				}
				}
			}     
		}    
		catch (Exception e) {     
			e.printStackTrace();   
			LogUtil.error("copy file error:"+e);
		}   
	    return flag;   
	}   
	
	/**     
	 * 复制整个文件夹内容     
	 * @param oldPath String 原文件路径
	 * @param newPath String 复制后路径
	 */    
	public static void copyDirectory(String oldPath, String newPath) {     
	    try {     
	    	new File(newPath).mkdirs();	//如果文件夹不存在 则建立新文件夹   
	    	File oldFile = new File(oldPath);     
	    	// list returns null when oldPath is not a directory or cannot be read; the exception
	    	// this causes in the loop is caught below, so nothing is copied.
	    	String[] files = oldFile.list();     
	    	File temp = null;     
	    	for (int i = 0; i < files.length; i++) {     
	    		if (oldPath.endsWith(File.separator)) {     
	    			temp = new File(oldPath + files[i]);     
	    		} else {     
	    			temp = new File(oldPath + File.separator + files[i]);     
	    		}     
	    		
	    		if (temp.isFile()) {     
	    			try (FileInputStream input = new FileInputStream(temp);
	    			FileOutputStream output = new FileOutputStream(newPath + "/" +     
	    					(temp.getName()).toString())) {
	    			byte[] b = new byte[1024 * 5];     
	    			int len;     
	    			while ( (len = input.read(b)) != -1) {     
	    				output.write(b, 0, len);     
	    			}     
	    			output.flush();     
	    			output.close();     
	    			input.close();     
	    			}
	    		}     
	    		// Each recursive call catches its own exceptions, so a failure inside a subfolder
	    		// stops only that subfolder, while a failure at this level skips the remaining
	    		// entries here.
	    		if (temp.isDirectory()) {//如果是子文件夹     
	    			copyDirectory(oldPath + "/" + files[i], newPath + "/" + files[i]);     
	    		}     
	    		
	    	}     
	    }  
	    catch (Exception e) {     
	    	System.out.println("复制整个文件夹内容操作出错");     
	    	e.printStackTrace();     
	    }
	  }  

}
