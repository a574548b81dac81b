-- The program's database (PostgreSQL), applied to an empty database: psql -f schema.sql
-- Each table is named as the code's SQL names it.

create table agents (
	id serial primary key,
	name text not null,
	auth_code text not null unique,
	card_code text,
	active boolean not null default true
);

create table agent_groups (
	agent_id int not null references agents(id),
	group_name text not null,
	primary key (agent_id, group_name)
);

create table client_groups (
	id serial primary key,
	name text not null unique
);

create table messaging (
	id serial primary key,
	channel text not null,
	text text,
	datevalid timestamp not null
);

create table notifications (
	id serial primary key,
	imp_level int not null,
	description text,
	data_add timestamp not null default now(),
	status char(1) not null default '1',
	user_saw boolean not null default false,
	handle_type text,
	user_can_dismiss boolean not null default true,
	notification_type text
);

create table locations (
	id serial primary key,
	name text not null,
	type int not null default 0,
	parent_id int not null default 0
);

create table taxes (
	id serial primary key,
	name text not null,
	rate numeric(5,2) not null
);

create table units (
	id serial primary key,
	name text not null unique
);

create table categories (
	id serial primary key,
	name text not null,
	position int not null default 0,
	id_tax int references taxes(id)
);

create table stocks (
	id serial primary key,
	name text not null,
	id_unit int references units(id),
	quantity numeric(14,3) not null default 0,
	minutes int not null default 0
);

create table stock_entries (
	id serial primary key,
	id_stock int not null references stocks(id),
	quantity numeric(14,3) not null,
	expire_date timestamp,
	note text,
	id_user int,
	print_route int,
	present boolean,
	entry_type text not null,
	type int,
	added timestamp not null default now()
);

create table products (
	id serial primary key,
	cod int not null default 0,
	name text not null,
	id_categorie int references categories(id),
	price numeric(14,2) not null default 0,
	by_piece boolean not null default true,
	id_stock int,
	status int not null default 0
);

create table receipts (
	id serial primary key,
	label text not null,
	number int not null,
	holder text,
	issued timestamp not null,
	period text,
	note text,
	total numeric(14,2) not null default 0
);

create table app_status (
	last_refresh timestamp
);
insert into app_status (last_refresh) values (null);

-- the first user: an administrator who logs in with code 1111
insert into agents (name, auth_code) values ('Administrator', '1111');
insert into agent_groups (agent_id, group_name) values (1, 'group_bo_users');
insert into taxes (name, rate) values ('TVA 19%', 19), ('TVA 9%', 9), ('TVA 5%', 5), ('TVA 0%', 0);
insert into units (name) values ('buc'), ('kg'), ('l');

-- pontaj: work-time plans, rules with their shifts, clock-in and clock-out entries
create table pontaj_plans (
	id serial primary key,
	start_time timestamp not null,
	stop_time timestamp not null,
	paid_hours numeric(6,2) not null
);

create table pontaj_rules (
	id serial primary key,
	name text not null,
	before_minutes int not null,
	late_minutes int not null,
	extra_hours int not null
);

-- type 1: Monday to Friday, type 2: Saturday and Sunday
create table pontaj_shifts (
	id serial primary key,
	rule_id int not null references pontaj_rules(id) on delete cascade,
	start_time timestamp not null,
	stop_time timestamp not null,
	type int not null
);

-- kind 'I' entry, 'E' exit
create table pontaj_entries (
	id serial primary key,
	agent_id int not null references agents(id),
	kind char(1) not null,
	moment timestamp not null default now(),
	reason text not null default ''
);

-- the actions of the users (AgentManager.logAction)
create table user_log (
	id serial primary key,
	agent_id int not null,
	moment timestamp not null default now(),
	operation text not null
);

-- nomenclature: sections, category details and types, stores of the sections, tags, preparation modes, scale flag
create table sections (
	id serial primary key,
	name text not null,
	code text,
	value text
);

create table category_types (
	id int primary key,
	name text not null
);
insert into category_types (id, name) values (1, 'Mancare'), (2, 'Bautura'), (3, 'Altele');

alter table categories
	add column id_section int references sections(id),
	add column color int not null default -1,
	add column description text,
	add column deductible int not null default 0,
	add column amount numeric(14,2) not null default 0,
	add column id_type int not null default 0;

create table stores (
	id serial primary key,
	name text not null
);

create table section_stores (
	id_store int not null references stores(id),
	id_section int not null references sections(id),
	id_warehouse int not null default 0
);

create table tags (
	id serial primary key,
	name text not null unique
);

create table mod_preparare (
	id serial primary key,
	name text not null
);

alter table products add column export_cantar boolean not null default false;

-- nomenclature: products' details and recipes (recipe_lines: a stock item or another product per
-- line), linked products, attributes, pictures, menus and their items, the products promotions use
alter table products
	add column nume_casa text,
	add column nume_sectie text,
	add column liber1 text,
	add column liber2 text,
	add column note text,
	add column uz_intern boolean not null default false,
	add column active boolean not null default true,
	add column id_article_type int not null default 1,
	add column barcode text,
	add column picture bytea,
	add column picture_name text;

-- the stocks' sale price and cost (the stocks issue defines the same two columns)
alter table stocks
	add column if not exists price numeric(14,2) not null default 0,
	add column if not exists cost numeric(14,4) not null default 0;

-- a product sold by its recipe (id_stock null) takes these lines: a stock item or another product
create table if not exists recipe_lines (
	id serial primary key,
	id_product int not null references products(id) on delete cascade,
	id_stock int references stocks(id),
	quantity numeric(14,3) not null default 1
);
alter table recipe_lines
	alter column id_stock drop not null,
	add column if not exists id_ingredient int references products(id) on delete cascade,
	add column if not exists position int not null default 0,
	add column if not exists note text;

-- products linked to a product: its related products, the services among them its warranty products
create table product_links (
	id_product int not null references products(id) on delete cascade,
	id_linked int not null references products(id) on delete cascade,
	primary key (id_product, id_linked)
);

create table attributes (
	id serial primary key,
	name text not null unique
);
insert into attributes (name) values ('Gramaj'), ('Alergeni'), ('Valori nutritionale');

create table product_attributes (
	id_product int not null references products(id) on delete cascade,
	id_attribute int not null references attributes(id) on delete cascade,
	value text,
	primary key (id_product, id_attribute)
);

create table menus (
	id serial primary key,
	name text not null,
	price numeric(14,2) not null default 0,
	vat numeric(5,2) not null default 0,
	active boolean not null default true
);

-- an item of a menu: for the option (a recipe), a category or a product at a price and quantity
create table menu_items (
	id serial primary key,
	id_menu int not null references menus(id) on delete cascade,
	id_option int references products(id) on delete cascade,
	id_category int references categories(id) on delete cascade,
	id_product int references products(id) on delete cascade,
	price numeric(14,2) not null default 0,
	quantity numeric(14,3) not null default 1
);

-- the promotions (the promotions issue adds their terms) and the products they use
create table promotions (
	id serial primary key,
	name text not null
);

create table promotion_items (
	id serial primary key,
	id_promotion int not null references promotions(id) on delete cascade,
	id_product int references products(id)
);
