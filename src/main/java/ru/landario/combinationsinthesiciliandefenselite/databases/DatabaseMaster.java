/*
 * Wraps java.io.File operations rooted at the app's external files directory. The constructor
 * resolves that directory and creates a "Databases" subfolder in it, and subclasses reach both
 * paths through the protected getters. The other methods test for, list, create and delete files
 * and folders, and read or write text files line by line. I/O errors are printed and turned into
 * empty results instead of being thrown. Whole folder trees are removed through the recursive
 * deleteFolderIfExists, which the bulk-delete helpers call for each subfolder.
 */
package ru.landario.combinationsinthesiciliandefenselite.databases;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DatabaseMaster {
    Context mContext;
    private final String mProgramFilesDirectory;
    private final String mDatabasesDirectory;

    public DatabaseMaster(Context context) {
        mContext = context;
        // getExternalFilesDir(null) returns null when shared storage is unavailable, and then
        // getPath throws, so construction fails.
        mProgramFilesDirectory = mContext.getExternalFilesDir(null).getPath();
        // The folder path is stored whether or not mkdir succeeds, because the helper does not
        // check its result.
        mDatabasesDirectory = createFolderIfNotExistsString(mProgramFilesDirectory, "Databases");
    }

    protected String getProgramFilesDirectory() {
        return mProgramFilesDirectory;
    }

    protected String getDatabasesDirectory() {
        return mDatabasesDirectory;
    }

    /**
     * Returns false both when nothing is there and when deletion fails. A directory at this path
     * is never removed, because of the isFile check.
     */
    public boolean deleteFileIfExists(String pathToDirectory, String fileName) {
        File file = new File(pathToDirectory, fileName);
        if (file.exists() && file.isFile()) {
            return file.delete();
        }
        return false;
    }

    public boolean deleteFileIfExists(String file) {
        File fileFile = new File(file);
        if (fileFile.exists() && fileFile.isFile()) {
            return fileFile.delete();
        }
        return false;
    }

    /**
     * Removes only the direct child files. Subfolders and their contents are left in place, and so
     * is the folder itself.
     */
    public void deleteAllFilesInsideFolder(String pathToDirectory) {
        File file = new File(pathToDirectory);
        if (file.exists()) {
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                for (File f : files) {
                    if (f.isFile()) {
                        f.delete();
                    }
                }
            }
        }
    }

    /**
     * Files directly inside the folder are kept. Each subfolder is removed with its whole tree.
     */
    public void deleteAllFoldersInsideFolder(String pathToDirectory) {
        File file = new File(pathToDirectory);
        if (file.exists()) {
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                for (File f : files) {
                    if (f.isDirectory()) {
                        deleteFolderIfExists(f.getPath());
                    }
                }
            }
        }
    }

    /**
     * Any entry that is not a regular file goes to the recursive deletion. The given folder itself
     * stays and ends up empty.
     */
    public void deleteAllFilesAndFoldersInsideFolder(String pathToDirectory) {
        File file = new File(pathToDirectory);
        if (file.exists()) {
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                for (File f : files) {
                    if (f.isFile()) {
                        f.delete();
                    } else {
                        deleteFolderIfExists(f.getPath());
                    }
                }
            }
        }
    }

    /**
     * A directory with this name counts as absent.
     */
    public boolean fileExists(String pathToDirectory, String fileName) {
        File file = new File(pathToDirectory, fileName);
        if (file.exists() && file.isFile()) {
            return true;
        }
        return false;
    }

    public boolean fileExists(String file) {
        File fileFile = new File(file);
        if (fileFile.exists() && fileFile.isFile()) {
            return true;
        }
        return false;
    }

    /**
     * If anything already exists at the path, even a plain file, nothing is created and the same
     * path is returned. mkdir makes only one level, so the parent must already exist.
     */
    public String createFolderIfNotExistsString(String pathToDirectory, String folderName) {
        File file = new File(pathToDirectory, folderName);
        if (!file.exists()) {
            file.mkdir();
        }
        return file.getPath();
    }

    public String createFolderIfNotExistsString(String detailedPath) {
        File file = new File(detailedPath);
        if (!file.exists()) {
            file.mkdir();
        }
        return file.getPath();
    }

    /**
     * Reads the file twice: the first pass counts lines so the array can be sized exactly, and the
     * second pass fills it. For content "a\nb\n" the count is 2 and the result is ["a","b"]. A
     * missing or unreadable file, or an empty one, yields a zero-length array.
     */
    public String[] readMassivFromFile(String file) {
        String strLine;
        String[] emptyMassiv = new String[0];
        try {
            int lines = 0;
            try (BufferedReader readerForQuantityCounting = new BufferedReader(new FileReader(file))) {
                while ((readerForQuantityCounting.readLine()) != null) {
                    lines++;
                }
            }
            if (lines > 0) {
                String[] massiv = new String[lines];
                // If the file got shorter between the two passes, the slots past its new end hold
                // null.
                try (BufferedReader readerForValuesBuilding = new BufferedReader(new FileReader(file))) {
                    for (int i = 0; i < lines; i++) {
                        strLine = readerForValuesBuilding.readLine();
                        massiv[i] = strLine;
                    }
                }
                return massiv;
            } else {
                return emptyMassiv;
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return emptyMassiv;
    }

    /**
     * Returns only the first line, without its line terminator. An empty file gives null (readLine
     * at end of stream), and an I/O error gives "".
     */
    public String readStringFromFile(String file) {
        try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file))) {
            return bufferedReader.readLine();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Overwrites the file and ends every element with "\n". An empty array returns before the
     * FileWriter is opened, so any existing file is left untouched rather than truncated.
     */
    public void writeMassivToFile(String[] massiv, String file) {
        try {
            int quantity = massiv.length;
            if (quantity > 0) {
                try (FileWriter fileWriter = new FileWriter(file, false)) {
                    for (int i = 0; i < quantity; i++) {
                        fileWriter.write(massiv[i] + "\n");
                    }
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Overwrites the file with the string plus a newline. For a single-line string,
     * readStringFromFile returns it unchanged.
     */
    public void writeStringToFile(String string, String file) {
        try (FileWriter fileWriter = new FileWriter(file, false)) {
            fileWriter.write(string + "\n");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    public String pathCombine(String pathToDirectory, String nameOfFileOrFolder) {
        File file = new File(pathToDirectory, nameOfFileOrFolder);
        return file.getPath();
    }

    public boolean folderExists(String pathToDirectory, String folderName) {
        File file = new File(pathToDirectory, folderName);
        if (file.exists() && file.isDirectory()) {
            return true;
        }
        return false;
    }

    public boolean folderExists(String detailedPath) {
        File file = new File(detailedPath);
        if (file.exists() && file.isDirectory()) {
            return true;
        }
        return false;
    }

    /**
     * Not recursive and lists only regular files. A missing folder makes listFiles return null,
     * which gives an empty list. The order is whatever listFiles returns.
     */
    public List<String> listOfFilesNamesInFolder(String pathToFolder) {
        List<String> namesOfFiles = new ArrayList<>();
        File file = new File(pathToFolder);
        File[] files = file.listFiles();
        if (files != null && files.length > 0) {
            for (File f : files) {
                if (f.isFile()) {
                    namesOfFiles.add(f.getName());
                }
            }
        }
        return namesOfFiles;
    }

    public List<String> listOfFilesPathsInFolder(String pathToFolder) {
        List<String> pathsToFiles = new ArrayList<>();
        File file = new File(pathToFolder);
        File[] files = file.listFiles();
        if (files != null && files.length > 0) {
            for (File f : files) {
                if (f.isFile()) {
                    pathsToFiles.add(f.getPath());
                }
            }
        }
        return pathsToFiles;
    }

    /**
     * File.delete fails on a non-empty directory and returns false. A plain file at this path is
     * deleted as well.
     */
    public boolean deleteEmptyFolderIfExists(String pathToDirectory, String folderName) {
        File file = new File(pathToDirectory, folderName);
        if (file.exists()) {
            return file.delete();
        }
        return false;
    }

    public boolean deleteEmptyFolderIfExists(String detailedPath) {
        File file = new File(detailedPath);
        if (file.exists()) {
            return file.delete();
        }
        return false;
    }

    /**
     * Depth-first: each child is removed before the folder itself, because File.delete cannot
     * remove a non-empty directory. When the path names a plain file, listFiles returns null and
     * the final delete removes the file.
     */
    public void deleteFolderIfExists(String nameOfFolder) {
        File folder = new File(nameOfFolder);
        if (folder.exists()) {
            File[] files = folder.listFiles();
            if (files != null && files.length > 0) {
                for (File f : files) {
                    if (f.isDirectory()) {
                        deleteFolderIfExists(f.getPath());
                    } else {
                        f.delete();
                    }
                }
            }
            folder.delete();
        }
    }
}
