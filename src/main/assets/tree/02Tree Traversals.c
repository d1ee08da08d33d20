#include <stdio.h>
#include <stdlib.h>

struct node {
    int data;
    struct node *left, *right;
};

struct node *new_node(int data) {
    struct node *n = malloc(sizeof(struct node));
    n->data = data;
    n->left = n->right = NULL;
    return n;
}

void inorder(struct node *n) {
    if (n == NULL) return;
    inorder(n->left);
    printf("%d ", n->data);
    inorder(n->right);
}

void preorder(struct node *n) {
    if (n == NULL) return;
    printf("%d ", n->data);
    preorder(n->left);
    preorder(n->right);
}

void postorder(struct node *n) {
    if (n == NULL) return;
    postorder(n->left);
    postorder(n->right);
    printf("%d ", n->data);
}

int main(void) {
    struct node *root = new_node(1);
    root->left = new_node(2);
    root->right = new_node(3);
    root->left->left = new_node(4);
    root->left->right = new_node(5);
    printf("Inorder: ");
    inorder(root);
    printf("\nPreorder: ");
    preorder(root);
    printf("\nPostorder: ");
    postorder(root);
    printf("\n");
    return 0;
}
