// Stand-in for dm7 barcodescanner's ZBar Result: the text content of a scanned code.
package me.dm7.barcodescanner.zbar;

public class Result {

    private String mContents;

    public void setContents(String contents) {
        mContents = contents;
    }

    public String getContents() {
        return mContents;
    }
}
