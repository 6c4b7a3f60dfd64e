package model;

/**
 * One onboarding page: the name of its drawable, its title and its description.
 */
public final class OnboardPage {
    /**
     * A drawable name, not an id. It is looked up by name when the page is shown.
     */
    public final String image;
    public final String title;
    public final String description;

    public OnboardPage(String image, String title, String description) {
        this.image = image;
        this.title = title;
        this.description = description;
    }
}
