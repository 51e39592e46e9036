/*
 * Plain holder for one story's ID, image URL and title. StoryAdapter reads the title and image,
 * and each field stays null until it is set.
 */
package com.gardano.ebookhouse.item;

public class ItemStory {
    private String id;
    private String storyImage;
    private String storyTitle;

    public void setId(String id) {
        this.id = id;
    }

    public String getStoryTitle() {
        return this.storyTitle;
    }

    public void setStoryTitle(String storyTitle) {
        this.storyTitle = storyTitle;
    }

    public String getStoryImage() {
        return this.storyImage;
    }

    public void setStoryImage(String storyImage) {
        this.storyImage = storyImage;
    }
}
