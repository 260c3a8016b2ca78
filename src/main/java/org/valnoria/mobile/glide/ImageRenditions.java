package org.valnoria.mobile.glide;

/**
 * This class knows how to deal with url rendition maps and is able give the appropriate image based on width and
 * height.
 */

public class ImageRenditions {
    private static final String RENDITION_DIVIDER = "\n";
    private static final String SIZE_DIVIDER = "x";
    private static final String URL_DIVIDER = ",";
    private final String imageRenditions;

    /**
     * Constructor
     *
     * @param imageRenditions Image renditions separated by a "\n".  Each line contains the size of the rendition: 200x300 then "," and the url
     */
    public ImageRenditions(String imageRenditions) {
        this.imageRenditions = imageRenditions;
    }

    /**
     * Picks the rendition whose area is closest to width*height, preferring ones at least as large
     * as the target. Returns null when the map is null or no line has exactly one comma.
     */
    public String getUrl(int width, int height) {
        String result = null;
        if (imageRenditions != null) {
            // Overflows int for very large dimensions; with 200x300 the target area is 60000.
            int targetArea = width * height;
            String[] splitByNewLine = imageRenditions.split(RENDITION_DIVIDER);
            // we best match by area
            int bestMatchArea = Integer.MIN_VALUE;
            for (String renditionStr : splitByNewLine) {
                String[] renditionArray = renditionStr.split(URL_DIVIDER);
                if (renditionArray.length == 2) {
                    // size will be [0]
                    // url will be [1]
                    int renditionArea = getArea(renditionArray[0]);
                    // Positive means the rendition is larger than the target and negative means
                    // smaller. For example, 400x300 against 200x300 gives 60000.
                    int area = renditionArea - targetArea;
                    // The first well-formed line is always taken, even if a later one scores
                    // better.
                    if (bestMatchArea == Integer.MIN_VALUE) {
                        bestMatchArea = area;
                        result = renditionArray[1];
                    } else if (isBetter(area, bestMatchArea)) {
                        bestMatchArea = area;
                        result = renditionArray[1];
                    }
                }
            }
        }
        return result;
    }

    /**
     * Returns 0 unless the text splits into exactly two parts on "x"; a part that is not a number
     * counts as 0.
     */
    private int getArea(String widthXheight) {
        int result = 0;
        String[] sizeArray = widthXheight.split(SIZE_DIVIDER);
        if (sizeArray.length == 2) {
            result = toInt(sizeArray[0], 0) * toInt(sizeArray[1], 0);
        }
        return result;
    }

    /**
     * Convert a string to an integer, returning defaultValue if it is null or not a number
     */
    public static int toInt(String intStr, int defaultValue) {
        if (intStr != null) {
            try {
                defaultValue = Integer.parseInt(intStr);
            } catch (NumberFormatException e) {
                // do nothing
            }
        }
        return defaultValue;
    }

    /**
     * Rules: an exact match (0) is kept once found, and any larger rendition beats any smaller
     * one. Among larger ones the smallest excess wins; among smaller ones the closest to zero
     * wins. Ties keep the earlier line.
     */
    private boolean isBetter(int renditionArea, int bestMatchArea) {
        boolean result = false;
        // When both are zero this falls through to the else branch, so the existing exact match
        // stays.
        if (renditionArea != 0 && bestMatchArea != 0) {
            if (renditionArea != bestMatchArea) {
                if (renditionArea > 0) {
                    // we prefer scaled up images if all possible
                    if (bestMatchArea < 0) {
                        result = true;
                    } else if (renditionArea < bestMatchArea) {
                        // renditionArea is better area match
                        result = true;
                    }
                } else if (renditionArea > bestMatchArea) {
                    // renditionArea is better area match
                    result = true;
                }
            }
        } else if (bestMatchArea != 0) {
            // an exact match beats anything else
            result = true;
        }
        return result;
    }

}
