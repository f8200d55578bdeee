/*
 * Shows a list of image paths or URLs as tiles, each loaded with Glide. One fixed viewType, chosen
 * at construction, selects both the holder class that is created and the branch that binds it.
 * Every branch binds the same way: it loads items.get(position) into the holder's image and gives
 * the tile at selectedPosition the pressed background and every other tile the unpressed one. It
 * also attaches a TileClickListener that carries the adapter, the position, the holder and the
 * viewType code. placeBottomTileStub refreshes every row after selectedPosition changes.
 */
package app.photoedit.ui;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import syranor.photoedit.chaprimaker.EditPhotoActivity;
import syranor.photoedit.chaprimaker.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import editphoto.ui.ItemBinding;

import java.util.List;

import recycler.BaseViewHolder;

public final class ImageListAdapter extends recycler.TileAdapter {

    /**
     * Read by position in every bind branch; its size is the item count for all view types.
     */
    public final List items;

    /**
     * Used as the owner of each Glide request in onBindViewHolder.
     */
    public final EditPhotoActivity activity;

    /**
     * -1 matches no adapter position, so no tile starts highlighted.
     */
    public int selectedPosition = -1;

    /**
     * Must stay the same for create and bind, because each bind branch casts the holder to the
     * class that the create branch made for that code. The two switches have to stay in step.
     */
    public final int viewType;

    public ImageListAdapter(EditPhotoActivity activity, List items, int viewType) {
        this.viewType = viewType;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent) {
        // Codes 0 to 8 each map to their own holder class. 9, negative codes and larger codes all
        // get BackgroundItemHolder, which matches the default branch of onBindViewHolder.
        switch (viewType) {
            case 0:
                // Each holder gets its own freshly inflated ItemBinding; the parent is used only
                // for its context.
                return new ItemViewHolder(ItemBinding.inflate(LayoutInflater.from(parent.getContext())));
            case 1:
                return new ThumbnailViewHolder(ItemBinding.inflate(LayoutInflater.from(parent.getContext())));
            case 2:
                return new OverlayViewHolder(ItemBinding.inflate(LayoutInflater.from(parent.getContext())));
            case 3:
                return new PanelHolder(ItemBinding.inflate(LayoutInflater.from(parent.getContext())));
            case 4:
                return new PanelViewHolder(ItemBinding.inflate(LayoutInflater.from(parent.getContext())));
            case 5:
                return new PhotoItemHolder(ItemBinding.inflate(LayoutInflater.from(parent.getContext())));
            case 6:
                return new SuitItemHolder(ItemBinding.inflate(LayoutInflater.from(parent.getContext())));
            case 7:
                return new StickerItemHolder(ItemBinding.inflate(LayoutInflater.from(parent.getContext())));
            case 8:
                return new FrameItemHolder(ItemBinding.inflate(LayoutInflater.from(parent.getContext())));
            default:
                return new BackgroundItemHolder(ItemBinding.inflate(LayoutInflater.from(parent.getContext())));
        }
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        switch (viewType) {
            // Holders for codes 0 to 4 expose the binding as binding, and those for 5 to 9 expose
            // it as item. Otherwise the branches differ only in holder type and in the code passed
            // to the listener.
            case 0: {
                ItemViewHolder viewHolder = (ItemViewHolder) holder;
                // A null or empty list leaves the tile untouched: no image, background or listener
                // is set.
                if (items != null && items.size() != 0) {
                    // Each item is cast to String, so the list must hold only strings; Glide ties
                    // the request to the activity's lifecycle.
                    RequestBuilder request = Glide.with(activity).load((String) items.get(position));
                    ItemBinding binding = viewHolder.binding;
                    request.into(binding.image);
                    // With selectedPosition 2, tile 2 gets image_bg_press and tiles 0, 1 and 3 get
                    // image_bg_unpress. The else branch also resets recycled views that were
                    // pressed earlier.
                    if (selectedPosition == position) {
                        binding.itemLayout.setBackgroundResource(R.drawable.image_bg_press);
                    } else {
                        binding.itemLayout.setBackgroundResource(R.drawable.image_bg_unpress);
                    }
                    // The position is captured at bind time, so the adapter has to be notified
                    // after items change for the listeners to carry current positions.
                    binding.itemLayout.setOnClickListener(new TileClickListener(this, position, viewHolder, 0));
                }
                return;
            }
            // Same steps for ThumbnailViewHolder, which passes code 1 to the listener.
            case 1: {
                ThumbnailViewHolder viewHolder = (ThumbnailViewHolder) holder;
                if (items != null && items.size() != 0) {
                    RequestBuilder request = Glide.with(activity).load((String) items.get(position));
                    ItemBinding binding = viewHolder.binding;
                    request.into(binding.image);
                    if (selectedPosition == position) {
                        binding.itemLayout.setBackgroundResource(R.drawable.image_bg_press);
                    } else {
                        binding.itemLayout.setBackgroundResource(R.drawable.image_bg_unpress);
                    }
                    binding.itemLayout.setOnClickListener(new TileClickListener(this, position, viewHolder, 1));
                }
                return;
            }
            // Same steps for OverlayViewHolder, which passes code 2.
            case 2: {
                OverlayViewHolder viewHolder = (OverlayViewHolder) holder;
                if (items != null && items.size() != 0) {
                    RequestBuilder request = Glide.with(activity).load((String) items.get(position));
                    ItemBinding binding = viewHolder.binding;
                    request.into(binding.image);
                    if (selectedPosition == position) {
                        binding.itemLayout.setBackgroundResource(R.drawable.image_bg_press);
                    } else {
                        binding.itemLayout.setBackgroundResource(R.drawable.image_bg_unpress);
                    }
                    binding.itemLayout.setOnClickListener(new TileClickListener(this, position, viewHolder, 2));
                }
                return;
            }
            // Same steps for PanelHolder, which passes code 3.
            case 3: {
                PanelHolder viewHolder = (PanelHolder) holder;
                if (items != null && items.size() != 0) {
                    RequestBuilder request = Glide.with(activity).load((String) items.get(position));
                    ItemBinding binding = viewHolder.binding;
                    request.into(binding.image);
                    if (selectedPosition == position) {
                        binding.itemLayout.setBackgroundResource(R.drawable.image_bg_press);
                    } else {
                        binding.itemLayout.setBackgroundResource(R.drawable.image_bg_unpress);
                    }
                    binding.itemLayout.setOnClickListener(new TileClickListener(this, position, viewHolder, 3));
                }
                return;
            }
            // Same steps for PanelViewHolder, which passes code 4.
            case 4: {
                PanelViewHolder viewHolder = (PanelViewHolder) holder;
                if (items != null && items.size() != 0) {
                    RequestBuilder request = Glide.with(activity).load((String) items.get(position));
                    ItemBinding binding = viewHolder.binding;
                    request.into(binding.image);
                    if (selectedPosition == position) {
                        binding.itemLayout.setBackgroundResource(R.drawable.image_bg_press);
                    } else {
                        binding.itemLayout.setBackgroundResource(R.drawable.image_bg_unpress);
                    }
                    binding.itemLayout.setOnClickListener(new TileClickListener(this, position, viewHolder, 4));
                }
                return;
            }
            // From here on the holders expose the binding as item; PhotoItemHolder passes code 5.
            case 5: {
                PhotoItemHolder viewHolder = (PhotoItemHolder) holder;
                if (items != null && items.size() != 0) {
                    RequestBuilder request = Glide.with(activity).load((String) items.get(position));
                    ItemBinding binding = viewHolder.item;
                    request.into(binding.image);
                    if (selectedPosition == position) {
                        binding.itemLayout.setBackgroundResource(R.drawable.image_bg_press);
                    } else {
                        binding.itemLayout.setBackgroundResource(R.drawable.image_bg_unpress);
                    }
                    binding.itemLayout.setOnClickListener(new TileClickListener(this, position, viewHolder, 5));
                }
                return;
            }
            // SuitItemHolder is bound the same way and passes code 6.
            case 6: {
                SuitItemHolder viewHolder = (SuitItemHolder) holder;
                if (items != null && items.size() != 0) {
                    RequestBuilder request = Glide.with(activity).load((String) items.get(position));
                    ItemBinding binding = viewHolder.item;
                    request.into(binding.image);
                    if (selectedPosition == position) {
                        binding.itemLayout.setBackgroundResource(R.drawable.image_bg_press);
                    } else {
                        binding.itemLayout.setBackgroundResource(R.drawable.image_bg_unpress);
                    }
                    binding.itemLayout.setOnClickListener(new TileClickListener(this, position, viewHolder, 6));
                }
                return;
            }
            // StickerItemHolder is bound the same way and passes code 7.
            case 7: {
                StickerItemHolder viewHolder = (StickerItemHolder) holder;
                if (items != null && items.size() != 0) {
                    RequestBuilder request = Glide.with(activity).load((String) items.get(position));
                    ItemBinding binding = viewHolder.item;
                    request.into(binding.image);
                    if (selectedPosition == position) {
                        binding.itemLayout.setBackgroundResource(R.drawable.image_bg_press);
                    } else {
                        binding.itemLayout.setBackgroundResource(R.drawable.image_bg_unpress);
                    }
                    binding.itemLayout.setOnClickListener(new TileClickListener(this, position, viewHolder, 7));
                }
                return;
            }
            // FrameItemHolder is bound the same way and passes code 8.
            case 8: {
                FrameItemHolder viewHolder = (FrameItemHolder) holder;
                if (items != null && items.size() != 0) {
                    RequestBuilder request = Glide.with(activity).load((String) items.get(position));
                    ItemBinding binding = viewHolder.item;
                    request.into(binding.image);
                    if (selectedPosition == position) {
                        binding.itemLayout.setBackgroundResource(R.drawable.image_bg_press);
                    } else {
                        binding.itemLayout.setBackgroundResource(R.drawable.image_bg_unpress);
                    }
                    binding.itemLayout.setOnClickListener(new TileClickListener(this, position, viewHolder, 8));
                }
                return;
            }
            // Code 9 and any unknown code cast to BackgroundItemHolder, matching the fallback in
            // onCreateViewHolder. This branch passes 9 to the listener even when viewType has
            // another value.
            case 9:
            default: {
                BackgroundItemHolder viewHolder = (BackgroundItemHolder) holder;
                if (items != null && items.size() != 0) {
                    RequestBuilder request = Glide.with(activity).load((String) items.get(position));
                    ItemBinding binding = viewHolder.item;
                    request.into(binding.image);
                    if (selectedPosition == position) {
                        binding.itemLayout.setBackgroundResource(R.drawable.image_bg_press);
                    } else {
                        binding.itemLayout.setBackgroundResource(R.drawable.image_bg_unpress);
                    }
                    binding.itemLayout.setOnClickListener(new TileClickListener(this, position, viewHolder, 9));
                }
                return;
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Every viewType returns items.size(), so items must be non-null whenever RecyclerView
        // asks for the count.
        switch (viewType) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            default:
                return items.size();
        }
    }

    /**
     * Rebinds every row, so only the row at selectedPosition keeps the pressed background.
     */
    public final void placeBottomTileStub() {
        notifyDataSetChanged();
    }

}
