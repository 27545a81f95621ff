/*
 * Holds one recipe as plain strings, id included, filled either through the full constructor or
 * field by field by DBController. The no-argument constructor leaves every field null, and that
 * empty item is what lookups return when no row is found.
 */
package offline.hindi.in.recipes.recipo;

class RecipeItem
{
    /**
     * The id is kept as text because DBController reads every column with getString.
     */
    private String title,category,content,pdate,thumbnail,link,id,RecipeSource;
    public RecipeItem()
    {
    }
    /**
     * The parameter order differs from the field order, with id and RecipeSource last. Since every
     * parameter is a String, swapped arguments still compile.
     */
    public RecipeItem(String title, String category, String content, String pdate, String thumbnail,String link,String id,String RecipeSource)
    {
        this.title = title;
        this.id= id;
        this.category = category;
        this.content = content;
        this.pdate = pdate;
        this.thumbnail = thumbnail;
        this.link = link;
        this.RecipeSource = RecipeSource;
    }
    public String getId()
    {
        return id;
    }
    public void setId(String id)
    {
        this.id = id;
    }
    public String getRecipeSource()
    {
        return RecipeSource;
    }

    public void setRecipeSource(String RecipeSource)
    {
        this.RecipeSource = RecipeSource;
    }
    public String getTitle()
    {
        return title;
    }

    public void setTitle(String name)
    {
        this.title = name;
    }

    public String getcategory()
    {
        return category;
    }

    public void setcategory(String category)
    {
        this.category = category;
    }

    public String getcontent()
    {
        return content;
    }

    public void setcontent(String content)
    {
        this.content = content;
    }

    public String getpdate()
    {
        return pdate;
    }

    public void setpdate(String pdate)
    {
        this.pdate = pdate;
    }

    public String getThumbnail()
    {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail)
    {
        this.thumbnail = thumbnail;
    }
    public String getLink()
    {
        return link;
    }

    public void setLink(String link)
    {
        this.link = link;
    }
}
