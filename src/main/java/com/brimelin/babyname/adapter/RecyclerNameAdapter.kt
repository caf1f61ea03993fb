/*
 * Shows baby-name records as RecyclerView rows and lets each row be copied, bookmarked or shared.
 * ViewHolder finds the row's views once, and bind turns the record's numeric gender, religion and
 * category codes into labels, colours and icons. onBindViewHolder then wires the three buttons:
 * copy goes to the system clipboard, like flips the bookmark both in memory and in the database
 * through setBookmark, and share sends a plain-text intent.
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

import com.brimelin.babyname.R
import com.brimelin.babyname.Database.BabyDatabase
import com.brimelin.babyname.Entity.BabyNameEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RecyclerNameAdapter(val context: Context, val nameList: List<BabyNameEntity>):
    RecyclerView.Adapter<RecyclerNameAdapter.ViewHolder>(){
    /**
     * Assigned on each bind. setBookmark reads it, so setBookmark must run only after
     * onBindViewHolder has run at least once.
     */
    lateinit var babyDb: BabyDatabase
    var id =0
    /**
     * Looks up the row's views once per inflated row, so rebinding a recycled row does not search
     * the view tree again.
     */
    class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        val BabyName: TextView = itemView.findViewById(R.id.babynameDemo)
        val Meaning: TextView = itemView.findViewById(R.id.meaning)
        val Religion: TextView = itemView.findViewById(R.id.txtReligion)
        val Gender: TextView = itemView.findViewById(R.id.txtGender)
        val PopCategory: TextView = itemView.findViewById(R.id.txtPopCat)
        val LikeButton: ImageView = itemView.findViewById(R.id.imgLike)
        val CopyButton: ImageView = itemView.findViewById(R.id.imgCopy)
        val ShareButton: ImageView = itemView.findViewById(R.id.imgShare)
        val ImgIcon: ImageView = itemView.findViewById(R.id.imgIcon)
        /**
         * Sets every text view and icon on each call, so a recycled row shows nothing from its
         * earlier record. A gender of 1 shows Boy, and any other value shows Girl.
         */
        fun bind(item: BabyNameEntity, context: Context){
            BabyName.text=item.name
            Meaning.text= item.meaning
            if(item.gender==1){
                Gender.text="Boy"
                Gender.setTextColor(context.resources.getColor(R.color.cardview5))
                ImgIcon.setImageResource(R.drawable.ic_kids_boy)
            }else{
                Gender.text="Girl"
                Gender.setTextColor(context.resources.getColor(R.color.pink))
                ImgIcon.setImageResource(R.drawable.ic_kid_girl)
            }
            // Religion ids 1 to 4 set both the label and the colour. Any other id clears the label.
            when(item.religionId) {
                1-> {
                    Religion.text="Hindu"
                    Religion.setTextColor(context.resources.getColor(R.color.cardview1))
                }
                2 -> {
                    Religion.text="Muslim"
                    Religion.setTextColor(context.resources.getColor(R.color.cardview2))
                }
                3 -> {
                    Religion.text="Sikh"
                    Religion.setTextColor(context.resources.getColor(R.color.cardview3))
                }
                4 -> {
                    Religion.text="Christian"
                    Religion.setTextColor(context.resources.getColor(R.color.cardview4))
                }
                else -> Religion.text=""
            }
            // Categories 1 to 3 get a label. Any other value, such as 0, leaves the label empty.
            when(item.popularCategory) {
                1-> PopCategory.text="Celebrity Name"
                2-> PopCategory.text="Historical Name"
                3-> PopCategory.text="God Name"
                else-> PopCategory.text=""
            }
            // Any bookmark other than null or 0 counts as liked, so a value of 1 shows the filled
            // heart.
            if (item.bookMark != null && item.bookMark != 0) LikeButton.setImageResource(R.drawable.ic_favorite_24px)
            else LikeButton.setImageResource(R.drawable.ic_favorite_border_black_18dp)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup,viewType: Int): RecyclerNameAdapter.ViewHolder {
        val view =LayoutInflater.from(parent.context).inflate(R.layout.recycler_baby_name_list,parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return nameList.size
    }

    /**
     * The listeners are set again on each bind, replacing the ones from the row's previous record,
     * and each one captures the position passed here.
     */
    override fun onBindViewHolder(holder: RecyclerNameAdapter.ViewHolder, position: Int) {
        holder.bind(nameList[position],context)
        babyDb = BabyDatabase.getInstance(context)
        holder.CopyButton.setOnClickListener {
            copyToClipboard(nameList[position].name.toString())
        }
        // Changes the record field and the icon at once, while the database write finishes later.
        // notifyItemChanged then rebinds the row from the updated record. babyNameId must be
        // non-null, or !! throws.
        holder.LikeButton.setOnClickListener{
            if (nameList[position].bookMark != null && nameList[position].bookMark != 0){
                setBookmark(0, nameList[position].babyNameId!!)
                nameList[position].bookMark = 0
                holder.LikeButton.setImageResource(R.drawable.ic_favorite_border_black_18dp)
                notifyItemChanged(position)
            } else {
                setBookmark(1, nameList[position].babyNameId!!)
                nameList[position].bookMark = 1
                holder.LikeButton.setImageResource(R.drawable.ic_favorite_24px)
                notifyItemChanged(position)
            }
        }
        // Rebuilds the gender and religion labels with the same rules as bind, because bind does
        // not keep its labels.
        holder.ShareButton.setOnClickListener {
            val religionId = nameList[position].religionId
            val gender = nameList[position].gender
            val genderName = if (gender==1) "Boy" else "Girl"
            val religionName = when (religionId) {
                1 -> "Hindu"
                2 -> "Muslim"
                3 -> "Sikh"
                4 -> "Christian"
                else -> ""
            }
            shareBabyName(nameList[position].name.toString(),nameList[position].meaning.toString(),genderName,religionName)
        }
    }

    /**
     * Puts the text on the clipboard as plain text and confirms it with a long toast.
     */
    fun copyToClipboard(data: String) {
        val myClipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val myClip: ClipData = ClipData.newPlainText("copiedText", data)
        myClipboard.setPrimaryClip(myClip)
        Toast.makeText(context, "Text copied to clipboard", Toast.LENGTH_LONG).show()
    }

    /**
     * Returns at once, and the write of the flag (0 or 1 from the like button) to the row with
     * this id finishes outside any lifecycle scope.
     */
    fun setBookmark(bookmark: Int,id: Int) {
        // Database writes run off the main thread
        GlobalScope.launch(Dispatchers.IO) {
            babyDb.babyName()
                .updateBabyNameItem(bookmark, id)
        }
    }

    /**
     * Sends the name, gender, religion and meaning as one text, followed by a store link built
     * from this app's package name, through a chooser with no title. An empty religion leaves that
     * line as "Religion :".
     */
    fun shareBabyName(babyName: String, meaning: String, gender: String, religion: String){
        val sharingIntent = Intent()
        sharingIntent.action = Intent.ACTION_SEND
        val shareBody = "https://play.google.com/store/apps/details?id="+context.packageName+"\n\n"
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "Name : "+ babyName+"\nGender : "+gender+"\nReligion :"+religion+"\nMeaning : " +meaning+"\n\nLink :"+shareBody)
        sharingIntent.type = "text/plain"
        val shareIntent = Intent.createChooser(sharingIntent, null)
        context.startActivity(shareIntent)
    }
}
