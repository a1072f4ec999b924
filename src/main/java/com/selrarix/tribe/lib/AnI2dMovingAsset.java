/*
 * Copies files out of the app's assets into a local directory, walking asset folders recursively.
 * copyDirectory mirrors each asset path under the directory given to the constructor, skips paths
 * and file extensions on its filter lists, and writes each remaining file through copyFile. A
 * target is written only when it is missing, or every time when needUpdateAllData is set. Names
 * ending with a listed special suffix lose their last extension on disk.
 */
package com.selrarix.tribe.lib;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AnI2dMovingAsset {

	private AssetManager assetManager;
    private String mAppDirectory;
    /**
     * When true, existing targets are deleted before copying so every asset file is rewritten;
     * otherwise existing files are kept as they are.
     */
    public boolean needUpdateAllData;
    /**
     * Matched with endsWith; a match drops everything after the last dot. Example:
     * ItemImageData.dat.gif is stored as ItemImageData.dat.
     */
    String[] specialFiles = new String[]{"ItemImageData.dat.gif", ""};
	public AnI2dMovingAsset(AssetManager assetManager, String localpath){
		this.assetManager = assetManager;
		mAppDirectory = localpath;
	}
	
	public boolean isExistedFile(String currentPath){
    	File i2dDestFile = new File(mAppDirectory+"/"+currentPath);
		return i2dDestFile.exists();
	}
	
	/**
	 * Returns true if the file exists afterwards, whether just created or already there;
	 * createNewFile throws IOException if the parent directory is missing.
	 */
	public boolean createFile(String currentPath) throws IOException{
    	File i2dDestFile = new File(mAppDirectory+"/"+currentPath);
    	if(!i2dDestFile.exists()){
    		i2dDestFile.createNewFile();
    	}
		
		return i2dDestFile.exists();
	}
    public void copyDirectory(String currentPath) throws IOException {
    	// The destination folder is created first so files inside it can be written; the mkdirs
    	// result is only logged.
    	File i2dDestFile = new File(mAppDirectory+"/"+currentPath);
    	if(!i2dDestFile.exists()){
    		boolean mkDir = i2dDestFile.mkdirs(); 
    		Log.d("i2d app", "build a folder " + mkDir);
    	}
    	Log.d("i2d app", " currentPath is " + currentPath + " destdir is " + i2dDestFile.getAbsolutePath());
    	// AssetManager.list gives child names; an empty result is used below to treat a path as a
    	// file.
    	String[] files = assetManager.list(currentPath);
    	File sfile;
    	String currentFile;
    	
        for (String item : files) {
        	if(item.equals("")) continue;
        	
        	// At the top level the item name is used alone so asset paths do not start with a
        	// slash.
        	if(currentPath == ""){
        		currentFile = item;
        	}else{
            	currentFile = currentPath+"/"+item;
        	}
        	
        	if(currentFile.contains("webkit")
        	|| currentFile.contains("images")
    		|| currentFile.contains("sounds")
    		|| currentFile.contains("conf")
    		|| currentFile.contains("map")
    		|| currentFile.contains("particle")  
    		|| currentFile.contains("res")  
    		|| currentFile.contains("")  
    		|| currentFile.contains("env.cfg")  
    		|| currentFile.equals("ui/entity")  
    		|| currentFile.equals("ui/layout")  
    		|| currentFile.equals("ui/page")  
    		|| currentFile.equals("ui/texture")  
    		|| currentFile.equals("ui/font")  
    		|| currentFile.equals("")  
    		)
        	{
        		continue;
        	}

            String[] subFiles = assetManager.list(currentFile);
            
            if (subFiles.length != 0) {
                if(currentFile.equals("interface/entity")
                || currentFile.equals("interface/layout")
                || currentFile.equals("interface/entity")
                || currentFile.equals("interface/page")
                || currentFile.equals("interface/texture")
                || currentFile.equals("Object")  
                ){
                    // these directories are not copied
                }else{
                    // Recursion depth follows the depth of the asset tree.
                    copyDirectory(currentFile);
                }
            } else {
            	if(item.endsWith(".png")
					|| item.endsWith(".xml")
					|| item.endsWith(".bsprite")
				    || item.endsWith("")
				    || item.endsWith(".txt")
				   	|| item.endsWith("")
    				)
            		continue;
            	
            	String sFileName = i2dDestFile.getAbsolutePath()+"/"+item;

            	// special files are stored without their last extension
            	for(String specialName : specialFiles){
            		if(item.endsWith(specialName)){
            			sFileName = i2dDestFile.getAbsolutePath()+"/"+item.substring(0, item.lastIndexOf('.')) ;
            		}
            	}
            	
               sfile = new File(sFileName);
               
               if(needUpdateAllData){
	              if(sfile.exists()){
	            	sfile.delete();
	              }
               }
               
               // Existing files are left untouched, so repeated runs copy only what is missing
               // unless needUpdateAllData removed it above.
               if(!sfile.exists())
               {
                   copyFile(assetManager.open(currentFile), sfile);
               }
            }
        }
    }
    
    /**
     * Copies in 1024-byte chunks and closes both streams in finally, including the caller's input
     * stream, so it must not be reused afterwards.
     */
    public static void copyFile(InputStream in, File dest) throws IOException {  
    	if(!dest.exists() ) { 
    		dest.createNewFile(); 
    	} 
    	OutputStream out = null;
        try { 
        	out = new FileOutputStream(dest); 
	        byte[] buffer = new byte[1024]; 
	        int length = -1; 
	        // read returns -1 at end of stream; a zero-length read also ends the loop.
	        while ((length = in.read(buffer)) > 0) { 
	        	out.write(buffer, 0, length); 
	        } 
        }finally { 
	        in.close(); 
	        if (out != null) {
	        	out.close(); 
	        }
        } 
    }
}
