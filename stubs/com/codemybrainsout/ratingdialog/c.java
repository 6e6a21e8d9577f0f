// Stand-in for one of the rating dialog's listener interfaces (kept under its shipped name; no members are called).
package com.codemybrainsout.ratingdialog;

public interface c {
}
