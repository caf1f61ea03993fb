/*
 * Lists baby names with copy, share and bookmark-toggle buttons on each row. Binding turns the
 * numeric codes on each BabyNameEntity into text, colors and icons, and the gender and religion
 * codes are mapped to strings again when sharing. Toggling a bookmark writes the new flag to the
 * database on an IO coroutine. Clearing a bookmark also removes the row from nameList, so nameList
 * must be an ArrayList at runtime or the cast throws. The database handle is assigned during
 * binding, before any button on a row can be clicked.
 */
package com.brimelin.babyname.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.brimelin.babyname.Database.BabyDatabase
import com.brimelin.babyname.Entity.BabyNameEntity
import com.brimelin.babyname.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RecyclerBookmarkAdapter(val context: Context, val nameList: List<BabyNameEntity>) : RecyclerView.Adapter<RecyclerBookmarkAdapter.ViewHolder>() {
    /**
     * This is set again on every bind from BabyDatabase.getInstance, and setBookmark reads it.
     */
    lateinit var babyDb: BabyDatabase
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.recycler_baby_name_list, parent, false)
        return ViewHolder(view)

    }

    override fun getItemCount(): Int {
        return nameList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(nameList[position], context)
        babyDb = BabyDatabase.getInstance(context)

        // Each listener keeps the position from this bind. After notifyDataSetChanged every row is
        // bound again, so the kept index stays in step with the current list.
        holder.copyButton.setOnClickListener {

            copyToClipboard(nameList[position].name.toString())

        }
        holder.shareButton.setOnClickListener{

            var gender = nameList[position].gender
            // Gender code 1 gives Boy, and any other value, null included, gives Girl, the same as
            // in bind.
            var genderName =if(gender!=null&& gender==1) "Boy" else "Girl"


            var religionId = nameList[position].religionId
            // Religion codes 1 to 4 map to names. A null or unknown code gives an empty string, so
            // the shared text then has an empty Religion line.
            var religion = if(religionId!=null && religionId==1) "Hindu"  else if(religionId!=null && religionId==2) "Muslim"
            else if(religionId!=null && religionId==3) "Sikh"  else if(religionId!=null && religionId==4) "Christian"
            else ""

            shareBabyName(nameList[position].name.toString(),nameList[position].meaning.toString(),genderName,religion)
        }
        holder.likeButton.setOnClickListener {


            // A bookmark value of null or 0 means not bookmarked, and any other value counts as
            // set, so this branch clears it.
            if (nameList[position].bookMark != null && nameList[position].bookMark != 0) {
                var id =nameList[position].babyNameId
                // id!! throws if the entity has no id.
                setBookmark(0, id!!)
                nameList[position].bookMark = 0

                (nameList as ArrayList).removeAt(position)
                holder.likeButton.setImageResource(R.drawable.ic_favorite_border_black_18dp)
                notifyDataSetChanged()

            } else {
                var id =nameList[position].babyNameId
                setBookmark(1,id!!)
                // The in-memory flag is also set, so a rebind shows the filled heart even before
                // the database write has finished.
                nameList[position].bookMark = 1

                holder.likeButton.setImageResource(R.drawable.ic_favorite_24px)
                notifyDataSetChanged()
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


        val babyName = itemView.findViewById(R.id.babynameDemo) as TextView
        val meaning = itemView.findViewById(R.id.meaning) as TextView
        val religion = itemView.findViewById(R.id.txtReligion) as TextView
        val gender = itemView.findViewById(R.id.txtGender) as TextView
        val popCategory = itemView.findViewById(R.id.txtPopCat) as TextView
        val likeButton = itemView.findViewById(R.id.imgLike) as ImageView
        val copyButton = itemView.findViewById(R.id.imgCopy) as ImageView
        val shareButton = itemView.findViewById(R.id.imgShare) as ImageView
        val imgIcon = itemView.findViewById(R.id.imgIcon) as ImageView


       /**
        * Each code is checked for null before it is compared. Null or unknown codes fall through
        * to the else branch, which either picks Girl or clears the text.
        */
       public fun bind(item: BabyNameEntity,context: Context) {
            babyName.text = item.name
            meaning.text = item.meaning

            var genderId = item.gender
            if (genderId != null && genderId == 1) {
                gender.text = "Boy"
                gender.setTextColor(context.resources.getColor(R.color.cardview5))
                imgIcon.setImageResource(R.drawable.ic_kids_boy)
            } else {
                gender.text = "Girl"
                gender.setTextColor(context.resources.getColor(R.color.pink))
                imgIcon.setImageResource(R.drawable.ic_kid_girl)
            }

            var religionId = item.religionId
            if (religionId != null && religionId == 1) {
                religion.text = "Hindu"
                religion.setTextColor(context.resources.getColor(R.color.cardview1))
            } else if (religionId != null && religionId == 2) {
                religion.text = "Muslim"
                religion.setTextColor(context.resources.getColor(R.color.cardview2))
            } else if (religionId != null && religionId == 3) {
                religion.text = "Sikh"
                religion.setTextColor(context.resources.getColor(R.color.cardview3))
            } else if (religionId != null && religionId == 4) {
                religion.text = "Christian"
                religion.setTextColor(context.resources.getColor(R.color.cardview4))
            } else {
                religion.text = ""
            }

            var popularCategory = item.popularCategory
            if (popularCategory != null && popularCategory == 1) {
                popCategory.text = "Celebrity Name"
            } else if (popularCategory != null && popularCategory == 2) {
                popCategory.text = "Historical Name"
            } else if (popularCategory != null && popularCategory == 3) {
                popCategory.text = "God Name"
            } else {
                popCategory.text = ""
            }


           // Both icon states are set here because views are recycled. Leaving one out would let a
           // row show the heart left over from its previous item.
           if (item.bookMark != null && item.bookMark != 0) {
               likeButton.setImageResource(R.drawable.ic_favorite_24px)

           }

           else  likeButton.setImageResource(R.drawable.ic_favorite_border_black_18dp)



        }




    }


    fun copyToClipboard(data:String)
    {
        var clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // copiedText is only the clip's label, and data is the text that actually gets copied.
        var clip = ClipData.newPlainText("copiedText",data)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(context,"Text copied to clipboard",Toast.LENGTH_LONG).show()
    }

    fun setBookmark(bookmark: Int,id: Int)
    {
        // The update runs off the main thread on GlobalScope, which is not tied to this adapter or
        // any screen, so it keeps running after the list closes.
        GlobalScope.launch(Dispatchers.IO) {
            babyDb.babyName().updateBabyNameItem(bookmark,id)
        }
    }
    fun shareBabyName(babyName: String,meaning:String,gender:String,religion: String)
    {
        var intent=Intent()
        intent.action=Intent.ACTION_SEND
        // The message lists name, gender, religion and meaning in a fixed order, followed by a
        // store link built from this app's package name.
        intent.putExtra(Intent.EXTRA_TEXT,"Name : "+babyName+"\nGender : "+gender+"\nReligion :"+religion+"\nMeaning : "+meaning+"\n\n"+"Link :https://play.google.com/store/apps/details?id="+context.packageName  +"\n"+"\n")
        intent.type="text/plain"
        // With a null title, the system's default chooser heading is used.
        var chooser = Intent.createChooser( intent,null)
        context.startActivity(chooser)
    }
}
